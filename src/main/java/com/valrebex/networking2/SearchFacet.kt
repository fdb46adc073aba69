package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Available options for any given facet.
 *
 * @property name The name of the facet.
 * @property options A list that defines the options, or filters, for a facet.
 */
@JsonClass(generateAdapter = true)
public data class SearchFacet(
    @Json(name = "name") public val name: String? = null,
    @Json(name = "options") public val options: List<FacetOption>? = null
)
