package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A video.
 *
 * @property uri The video's canonical relative URI.
 */
@JsonClass(generateAdapter = true)
data class Video(
    @Json(name = "uri")
    val uri: String? = null
)
