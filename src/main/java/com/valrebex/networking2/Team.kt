package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A team of users.
 *
 * @property uri The team's canonical relative URI.
 */
@JsonClass(generateAdapter = true)
data class Team(
    @Json(name = "uri")
    val uri: String? = null
)
