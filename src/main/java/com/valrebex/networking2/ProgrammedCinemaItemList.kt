/*
 * Data class holding one page of ProgrammedCinemaItem results with paging counts, implementing
 * Pageable. Every property is nullable and defaults to null. @JsonClass has Moshi codegen produce
 * an adapter that maps the snake_case keys given in @Json.
 */
package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrebex.networking2.common.Pageable

@Suppress("CanBeParameter", "MemberVisibilityCanBePrivate", "RedundantVisibilityModifier")
@JsonClass(generateAdapter = true)
public data class ProgrammedCinemaItemList(
    @Json(name = "total") override val total: Int? = null,
    @Json(name = "page") override val page: Int? = null,
    @Json(name = "per_page") override val perPage: Int? = null,
    @Json(name = "paging") override val paging: Paging? = null,
    @Json(name = "data") override val data: List<ProgrammedCinemaItem>? = null,
    @Json(name = "filtered_total") override val filteredTotal: Int? = null,
) : Pageable<ProgrammedCinemaItem>
