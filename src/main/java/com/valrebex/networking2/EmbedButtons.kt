/*
 * Holds seven optional boolean flags, each null unless set and each read from the JSON key of the
 * same name, with watchlater filling watchLater.
 */
package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class EmbedButtons(
    @Json(name = "embed")
    val embed: Boolean? = null,
    @Json(name = "fullscreen")
    val fullscreen: Boolean? = null,
    @Json(name = "hd")
    val hd: Boolean? = null,
    @Json(name = "like")
    val like: Boolean? = null,
    @Json(name = "scaling")
    val scaling: Boolean? = null,
    @Json(name = "share")
    val share: Boolean? = null,
    @Json(name = "watchlater")
    val watchLater: Boolean? = null
)
