package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Information describing the trial status of a user's subscription.
 *
 * Properties:
 * * [rawStatus] The trial status as received.
 * * [hasBeenInFreeTrial] Whether the user has been in a free trial.
 */
@JsonClass(generateAdapter = true)
public data class SubscriptionTrial(
    @Json(name = "status") val rawStatus: String? = null,
    @Json(name = "has_been_in_free_trial") val hasBeenInFreeTrial: Boolean? = null
)
