package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Website data class
 *
 * @property description The description of the website.
 * @property link The URL of the website.
 * @property name The name of the website.
 */
@JsonClass(generateAdapter = true)
data class Website(
    @Json(name = "description")
    val description: String? = null,

    @Json(name = "link")
    val link: String? = null,

    @Json(name = "name")
    val name: String? = null
)
