package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * @property privacyUsers Connection to the channel's privacy users.
 * @property users Connection to the channel's users.
 * @property videos Connection to the channel's videos.
 */
@JsonClass(generateAdapter = true)
public data class ChannelConnections(
    @Json(name = "privacy_users")
    val privacyUsers: BasicConnection? = null,

    @Json(name = "users")
    val users: BasicConnection? = null,

    @Json(name = "videos")
    val videos: BasicConnection? = null
)
