package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** Team Token */
@JsonClass(generateAdapter = true)
data class TeamToken(
    /** Team token */
    @Json(name = "magisto_access_token")
    val token: String? = null
)
