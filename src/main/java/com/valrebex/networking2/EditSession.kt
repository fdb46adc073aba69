package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A session of editing a video.
 *
 * @property isMusicLicensed Whether the music of the video is licensed.
 * @property isMaxResolution Whether the video has the maximum resolution.
 * @property vsid The id of the edit session.
 * @property resultVideoHash The hash of the resulting video.
 * @property hasWatermark Whether the video has a watermark.
 * @property isRated Whether the video has been rated.
 * @property minTierForMovie The lowest membership tier that can make the movie.
 */
@JsonClass(generateAdapter = true)
data class EditSession(
    @Json(name = "is_music_licensed")
    val isMusicLicensed: Boolean? = null,

    @Json(name = "is_max_resolution")
    val isMaxResolution: Boolean? = null,

    @Json(name = "vsid")
    val vsid: Int? = null,

    @Json(name = "result_video_hash")
    val resultVideoHash: String? = null,

    @Json(name = "has_watermark")
    val hasWatermark: Boolean? = null,

    @Json(name = "is_rated")
    val isRated: Boolean? = null,

    @Json(name = "min_tier_for_movie")
    val minTierForMovie: String? = null
)
