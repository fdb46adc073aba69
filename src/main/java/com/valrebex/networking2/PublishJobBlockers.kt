/*
 * Holds, per platform key, an optional list of strings; every field defaults to null, so a missing
 * key leaves it null.
 */
package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PublishJobBlockers(
    @Json(name = "facebook")
    val facebook: List<String>? = null,
    @Json(name = "youtube")
    val youtube: List<String>? = null,
    @Json(name = "linkedin")
    val linkedin: List<String>? = null,
    @Json(name = "twitter")
    val twitter: List<String>? = null
)
