package com.valrebex.networking2.params

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Remove a video from an album
 *
 * @property uri URI of the video to remove from the album
 */
@JsonClass(generateAdapter = true)
public data class RemoveVideoFromAlbum(
    @Json(name = "uri")
    public val uri: String,
)
