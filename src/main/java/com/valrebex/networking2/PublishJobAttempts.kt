package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Whether a video has been published to each network.
 *
 * @property facebook Whether it has been published to Facebook.
 * @property youtube Whether it has been published to YouTube.
 * @property linkedin Whether it has been published to LinkedIn.
 * @property twitter Whether it has been published to Twitter.
 */
@JsonClass(generateAdapter = true)
data class PublishJobAttempts(
    @Json(name = "facebook")
    val facebook: Boolean? = null,

    @Json(name = "youtube")
    val youtube: Boolean? = null,

    @Json(name = "linkedin")
    val linkedin: Boolean? = null,

    @Json(name = "twitter")
    val twitter: Boolean? = null
)
