package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Information describing the renewal status of a user's subscription.
 *
 * Properties:
 * * [displayDate] The renewal date as display text.
 * * [renewalDate] The renewal date.
 */
@JsonClass(generateAdapter = true)
public data class SubscriptionRenewal(
    @Json(name = "display_date") val displayDate: String? = null,
    @Json(name = "renewal_date") val renewalDate: Date? = null
)
