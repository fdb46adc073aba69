/*
 * Carries a page id, title and description, which Moshi binds to the page_id, title and
 * description JSON keys.
 */
package com.valrebex.networking2.params

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PublishToLinkedInPost(
    @Json(name = "page_id") public val pageId: Int,
    @Json(name = "title") public val title: String,
    @Json(name = "description") public val description: String
)
