package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A document, such as the terms of service.
 *
 * @property html The document as HTML.
 */
@JsonClass(generateAdapter = true)
data class Document(
    @Json(name = "html")
    val html: String? = null
)
