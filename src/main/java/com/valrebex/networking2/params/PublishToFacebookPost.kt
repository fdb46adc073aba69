package com.valrebex.networking2.params

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The body of a request to publish a video to Facebook.
 *
 * @property title The title of the post.
 * @property description The description of the post.
 * @property destination The id of the page to publish to.
 * @property categoryId The id of the video's category.
 * @property allowEmbedding Whether the video may be embedded.
 * @property shouldAppearOnNewsFeed Whether the post appears on the news feed.
 * @property isSecretVideo Whether the video is secret.
 * @property allowSocialActions Whether people may react to the post.
 */
@JsonClass(generateAdapter = true)
data class PublishToFacebookPost(
    @Json(name = "title")
    val title: String? = null,

    @Json(name = "description")
    val description: String? = null,

    @Json(name = "destination")
    val destination: Long,

    @Json(name = "category_id")
    val categoryId: String? = null,

    @Json(name = "allow_embedding")
    val allowEmbedding: Boolean,

    @Json(name = "should_appear_on_news_feed")
    val shouldAppearOnNewsFeed: Boolean,

    @Json(name = "is_secret_video")
    val isSecretVideo: Boolean,

    @Json(name = "allow_social_actions")
    val allowSocialActions: Boolean
)
