package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One size of a picture.
 *
 * @property height The height of the picture in pixels.
 * @property link The link to the picture.
 * @property linkWithPlayButton The link to the picture with a play button on it.
 * @property resourceKey The key of the picture.
 * @property width The width of the picture in pixels.
 */
@JsonClass(generateAdapter = true)
data class Picture(
    @Json(name = "height")
    val height: Int? = null,

    @Json(name = "link")
    val link: String? = null,

    @Json(name = "link_with_play_button")
    val linkWithPlayButton: String? = null,

    @Json(name = "resourceKey")
    val resourceKey: String? = null,

    @Json(name = "width")
    val width: Int? = null
)
