package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Platform constraint.
 *
 * @property duration The duration constraint.
 * @property size The size constraint.
 */
@JsonClass(generateAdapter = true)
data class PlatformConstraint(
    @param:Json(name = "duration") val duration: Int? = null,
    @param:Json(name = "size") val size: Long? = null
)
