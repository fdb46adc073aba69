package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The pictures of an object.
 *
 * @property rawType The type of the collection as received, read as [type].
 */
@JsonClass(generateAdapter = true)
data class PictureCollection(
    @Json(name = "type")
    val rawType: String? = null
)
