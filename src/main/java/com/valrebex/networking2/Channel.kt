package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A channel of videos.
 *
 * @property uri The channel's canonical relative URI.
 */
@JsonClass(generateAdapter = true)
data class Channel(
    @Json(name = "uri")
    val uri: String? = null
)
