package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * A video file that can be downloaded.
 *
 * @property publicName The public name of the file.
 * @property size The size of the file in bytes.
 * @property sizeShort The size as display text.
 * @property md5 The MD5 hash of the file.
 * @property link The link to download the file.
 * @property width The width of the video in pixels.
 * @property height The height of the video in pixels.
 * @property videoQuality The quality of the video.
 * @property linkExpirationTime The time at which [link] expires.
 * @property fps The frame rate of the video.
 * @property rawType The type of the file as received.
 */
@JsonClass(generateAdapter = true)
data class DownloadableVideoFile(
    @Json(name = "public_name")
    val publicName: String? = null,

    @Json(name = "size")
    val size: Long? = null,

    @Json(name = "size_short")
    val sizeShort: String? = null,

    @Json(name = "md5")
    val md5: String? = null,

    @Json(name = "link")
    val link: String? = null,

    @Json(name = "width")
    val width: Int? = null,

    @Json(name = "height")
    val height: Int? = null,

    @Json(name = "quality")
    val videoQuality: String? = null,

    @Json(name = "expires")
    val linkExpirationTime: Date? = null,

    @Json(name = "fps")
    val fps: Double? = null,

    @Json(name = "type")
    val rawType: String? = null
)
