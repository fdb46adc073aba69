package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A folder of videos.
 *
 * @property uri The folder's canonical relative URI.
 */
@JsonClass(generateAdapter = true)
data class Folder(
    @Json(name = "uri")
    val uri: String? = null
)
