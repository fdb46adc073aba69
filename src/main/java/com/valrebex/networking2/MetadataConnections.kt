package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The connections of an object.
 *
 * @property connections The object's connections.
 */
@JsonClass(generateAdapter = true)
data class MetadataConnections<C>(
    @Json(name = "connections")
    val connections: C? = null
)
