package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A category of videos.
 *
 * @property uri The category's canonical relative URI.
 */
@JsonClass(generateAdapter = true)
data class Category(
    @Json(name = "uri")
    val uri: String? = null
)
