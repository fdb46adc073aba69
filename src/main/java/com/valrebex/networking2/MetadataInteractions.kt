package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The interactions of an object.
 *
 * @property interactions The object's interactions.
 */
@JsonClass(generateAdapter = true)
data class MetadataInteractions<I>(
    @Json(name = "interactions")
    val interactions: I? = null
)
