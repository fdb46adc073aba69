package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * The interaction to mark a video as watched.
 *
 * @property added Whether the video is marked as watched.
 * @property addedTime The time at which the video was marked as watched.
 * @property options A list of permitted actions available to the consumer.
 * @property uri A link to the API method related to the interaction.
 */
@JsonClass(generateAdapter = true)
data class WatchedInteraction(
    @Json(name = "added")
    val added: Boolean? = null,

    @Json(name = "added_time")
    val addedTime: Date? = null,

    @Json(name = "options")
    val options: List<String>? = null,

    @Json(name = "uri")
    val uri: String? = null
)
