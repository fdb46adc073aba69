package com.valrebex.networking2.params

import com.squareup.moshi.Json

/**
 * Who can see a video published to YouTube.
 */
enum class PublishToYouTubePrivacyType {
    @Json(name = "public")
    PUBLIC,

    @Json(name = "private")
    PRIVATE,

    @Json(name = "unlisted")
    UNLISTED
}
