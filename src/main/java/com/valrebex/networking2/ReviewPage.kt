package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrebex.networking2.annotations.Internal

/**
 * The description of a review page.
 *
 * @param active Whether or not to show the entry in the review navigation page.
 * @param link Link to the review page.
 * @param notes Notes about the review page.
 * @param vimeoLogo If this is true, there needs to be a "video powered by Vimeo" badge clearly visible on the review page HTML.
 */
@JsonClass(generateAdapter = true)
@Internal
data class ReviewPage(
    @Internal
    @Json(name = "active") val active: Boolean? = null,
    @Internal
    @Json(name = "link") val link: String? = null,
    @Internal
    @Json(name = "notes") val notes: String? = null,
    @Internal
    @Json(name = "vimeo_logo") val vimeoLogo: Boolean? = null
)
