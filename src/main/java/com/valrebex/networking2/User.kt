package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A user.
 *
 * @property uri The user's canonical relative URI.
 */
@JsonClass(generateAdapter = true)
data class User(
    @Json(name = "uri")
    val uri: String? = null
)
