package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The connections and interactions of an object.
 *
 * @property connections The object's connections.
 * @property interactions The object's interactions.
 */
@JsonClass(generateAdapter = true)
data class Metadata<C, I>(
    @Json(name = "connections")
    val connections: C? = null,

    @Json(name = "interactions")
    val interactions: I? = null
)
