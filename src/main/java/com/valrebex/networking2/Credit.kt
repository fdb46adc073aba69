package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A credit of a user on a video.
 *
 * @property uri The credit's canonical relative URI.
 */
@JsonClass(generateAdapter = true)
data class Credit(
    @Json(name = "uri")
    val uri: String? = null
)
