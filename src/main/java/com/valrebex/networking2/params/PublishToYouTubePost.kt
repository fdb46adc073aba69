package com.valrebex.networking2.params

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The body of a request to publish a video to YouTube.
 *
 * @property title The title of the video.
 * @property description The description of the video.
 * @property tags The tags of the video.
 * @property privacy Who can see the video.
 * @property categoryId The id of the video's category.
 */
@JsonClass(generateAdapter = true)
data class PublishToYouTubePost(
    @Json(name = "title")
    val title: String,

    @Json(name = "description")
    val description: String? = null,

    @Json(name = "tags")
    val tags: List<String>? = null,

    @Json(name = "privacy")
    val privacy: PublishToYouTubePrivacyType,

    @Json(name = "category_id")
    val categoryId: String? = null
)
