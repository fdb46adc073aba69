package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An item of the programmed cinema: a category, a channel or a list of videos.
 *
 * @property category The category of the item.
 * @property channel The channel of the item.
 * @property metadata The item's connections.
 * @property name The name of the item.
 * @property rawType The type of the item as received.
 * @property uri The item's canonical relative URI.
 * @property videoList The videos of the item.
 */
@JsonClass(generateAdapter = true)
data class ProgrammedCinemaItem(
    @Json(name = "category")
    val category: Category? = null,

    @Json(name = "channel")
    val channel: Channel? = null,

    @Json(name = "metadata")
    val metadata: MetadataConnections<CinemaConnections>? = null,

    @Json(name = "name")
    val name: String? = null,

    @Json(name = "type")
    val rawType: String? = null,

    @Json(name = "uri")
    val uri: String? = null,

    @Json(name = "content")
    val videoList: List<Video>? = null
)
