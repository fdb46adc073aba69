package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * The interaction to rent an on demand item.
 *
 * @property currency The currency of the price.
 * @property displayPrice The price as shown.
 * @property drm Whether the item is protected by DRM.
 * @property expirationDate The time at which the rental expires.
 * @property link The link to rent the item.
 * @property price The price.
 * @property purchaseTime The time at which the item was rented.
 * @property streamAccess The stream state, read as [streamAccessType].
 * @property uri A link to the API method related to the interaction.
 */
@JsonClass(generateAdapter = true)
data class RentInteraction(
    @Json(name = "currency")
    val currency: String? = null,

    @Json(name = "display_price")
    val displayPrice: Long? = null,

    @Json(name = "drm")
    val drm: Boolean? = null,

    @Json(name = "expires_time")
    val expirationDate: Date? = null,

    @Json(name = "link")
    val link: String? = null,

    @Json(name = "price")
    val price: Double? = null,

    @Json(name = "purchase_time")
    val purchaseTime: Date? = null,

    @Json(name = "stream")
    val streamAccess: String? = null,

    @Json(name = "uri")
    val uri: String? = null
)
