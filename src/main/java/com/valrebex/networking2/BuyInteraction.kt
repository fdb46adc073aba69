package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * The interaction to buy an on demand item.
 *
 * @property currency The currency of the price.
 * @property displayPrice The price as display text.
 * @property download The download state, read as [downloadType].
 * @property drm Whether the item is protected by DRM.
 * @property link The link to buy the item.
 * @property price The price.
 * @property purchaseTime The time at which the item was bought.
 * @property stream The stream state, read as [streamType].
 * @property options A list of permitted actions available to the consumer.
 * @property uri A link to the API method related to the interaction.
 */
@JsonClass(generateAdapter = true)
data class BuyInteraction(
    @Json(name = "currency")
    val currency: String? = null,

    @Json(name = "display_price")
    val displayPrice: String? = null,

    @Json(name = "download")
    val download: String? = null,

    @Json(name = "drm")
    val drm: Boolean? = null,

    @Json(name = "link")
    val link: String? = null,

    @Json(name = "price")
    val price: String? = null,

    @Json(name = "purchase_time")
    val purchaseTime: Date? = null,

    @Json(name = "stream")
    val stream: String? = null,

    @Json(name = "options")
    val options: List<String>? = null,

    @Json(name = "uri")
    val uri: String? = null
)
