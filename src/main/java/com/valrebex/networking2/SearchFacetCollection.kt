package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The facets of a search result.
 *
 * @property categoryFacet The category facet.
 * @property durationFacet The duration facet.
 * @property licenseFacet The license facet.
 * @property typeFacet The type facet.
 * @property uploadedFacet The upload date facet.
 * @property userTypeFacet The user type facet.
 */
@JsonClass(generateAdapter = true)
data class SearchFacetCollection(
    @Json(name = "category")
    val categoryFacet: SearchFacet? = null,

    @Json(name = "duration")
    val durationFacet: SearchFacet? = null,

    @Json(name = "license")
    val licenseFacet: SearchFacet? = null,

    @Json(name = "type")
    val typeFacet: SearchFacet? = null,

    @Json(name = "uploaded")
    val uploadedFacet: SearchFacet? = null,

    @Json(name = "user_type")
    val userTypeFacet: SearchFacet? = null
)
