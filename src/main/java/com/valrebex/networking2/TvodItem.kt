package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An on demand item: a film or a series that can be bought or rented.
 *
 * @property description The description of the item.
 * @property film The film of the item.
 * @property link The link to the item.
 * @property metadata The item's connections and purchase interactions.
 * @property name The name of the item.
 * @property pictures The pictures of the item.
 * @property published When and where the item was published.
 * @property rawType The type of the item as received, read as [type].
 * @property trailer The trailer of the item.
 * @property user The owner of the item.
 */
@JsonClass(generateAdapter = true)
data class TvodItem(
    @Json(name = "description")
    val description: String? = null,

    @Json(name = "film")
    val film: Video? = null,

    @Json(name = "link")
    val link: String? = null,

    @Json(name = "metadata")
    val metadata: Metadata<TvodItemConnections, PurchaseOnDemandInteraction>? = null,

    @Json(name = "name")
    val name: String? = null,

    @Json(name = "pictures")
    val pictures: PictureCollection? = null,

    @Json(name = "published")
    val published: Publish? = null,

    @Json(name = "type")
    val rawType: String? = null,

    @Json(name = "trailer")
    val trailer: Video? = null,

    @Json(name = "user")
    val user: User? = null
)
