package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A comment on a video.
 *
 * @property uri The comment's canonical relative URI.
 */
@JsonClass(generateAdapter = true)
data class Comment(
    @Json(name = "uri")
    val uri: String? = null
)
