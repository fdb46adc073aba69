/*
 * Holds one optional email address, which defaults to null when absent.
 */
package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Email(
    @Json(name = "email")
    val email: String? = null
)
