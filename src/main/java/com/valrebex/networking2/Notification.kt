package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * A notification to a user.
 *
 * @property video The video the notification is about.
 * @property comment The comment the notification is about.
 * @property createdTime The time at which the notification was created.
 * @property credit The credit the notification is about.
 * @property new Whether the notification is new.
 * @property seen Whether the notification has been seen.
 * @property rawType The type of the notification as received.
 * @property uri The notification's canonical relative URI.
 * @property user The user the notification is about.
 */
@JsonClass(generateAdapter = true)
data class Notification(
    @Json(name = "clip")
    val video: Video? = null,

    @Json(name = "comment")
    val comment: Comment? = null,

    @Json(name = "created_time")
    val createdTime: Date? = null,

    @Json(name = "credit")
    val credit: Credit? = null,

    @Json(name = "new")
    val new: Boolean? = null,

    @Json(name = "seen")
    val seen: Boolean? = null,

    @Json(name = "type")
    val rawType: String? = null,

    @Json(name = "uri")
    val uri: String? = null,

    @Json(name = "user")
    val user: User? = null
)
