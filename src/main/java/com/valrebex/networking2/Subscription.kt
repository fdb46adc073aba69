package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A user's subscription.
 *
 * @property renewal The renewal status of the subscription.
 * @property trial The trial status of the subscription.
 * @property billing The billing of the subscription.
 */
@JsonClass(generateAdapter = true)
data class Subscription(
    @Json(name = "renewal")
    val renewal: SubscriptionRenewal? = null,

    @Json(name = "trial")
    val trial: SubscriptionTrial? = null,

    @Json(name = "billing")
    val billing: Billing? = null
)
