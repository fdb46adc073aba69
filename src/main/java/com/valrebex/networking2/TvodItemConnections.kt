package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The connections of an on demand item.
 *
 * @property comments Connection to the item's comments.
 * @property genres Connection to the item's genres.
 * @property likes Connection to the item's likes.
 * @property pictures Connection to the item's pictures.
 * @property seasons Connection to the item's seasons.
 * @property videos Connection to the item's videos.
 */
@JsonClass(generateAdapter = true)
data class TvodItemConnections(
    @Json(name = "comment")
    val comments: BasicConnection? = null,

    @Json(name = "genres")
    val genres: BasicConnection? = null,

    @Json(name = "likes")
    val likes: BasicConnection? = null,

    @Json(name = "pictures")
    val pictures: BasicConnection? = null,

    @Json(name = "seasons")
    val seasons: BasicConnection? = null,

    @Json(name = "videos")
    val videos: VideosTvodItemConnection? = null
)
