package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A list of teams.
 *
 * @property total The total number of teams.
 * @property data The teams.
 * @property filteredTotal The total number of teams after filtering.
 */
@JsonClass(generateAdapter = true)
data class TeamList(
    @Json(name = "total")
    val total: Int? = null,

    @Json(name = "data")
    val data: List<Team>? = null,

    @Json(name = "filtered_total")
    val filteredTotal: Int? = null
)
