package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A team member's permission on a folder.
 *
 * @property uri The permission's canonical relative URI.
 */
@JsonClass(generateAdapter = true)
data class TeamPermission(
    @Json(name = "uri")
    val uri: String? = null
)
