package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrebex.networking2.common.Connection

/**
 * Connection to the videos of a season.
 *
 * @property options A list of permitted actions available to the consumer, related to the connection.
 * @property uri A link to the API method related to the connection.
 * @property name The name of the season.
 */
@JsonClass(generateAdapter = true)
data class VideoSeasonConnection(
    @Json(name = "options")
    override val options: List<String>? = null,

    @Json(name = "uri")
    override val uri: String? = null,

    @Json(name = "name")
    val name: String? = null
) : Connection
