package com.valrebex.networking2.params

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A wrapper class with the proper [Json] formatting required to remove
 * a video from an album
 *
 * @property video the video to remove from the album
 */
@JsonClass(generateAdapter = true)
public data class RemoveVideoFromAlbumContainer(
    @Json(name = "video")
    public val video: RemoveVideoFromAlbum,
) {
    /**
     *
     * @param uri uri value to remove from an album
     */
    public constructor(uri: String) : this(video = RemoveVideoFromAlbum(uri = uri))
}
