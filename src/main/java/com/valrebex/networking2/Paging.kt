package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The links to the pages of a [com.valrebex.networking2.common.Pageable] list.
 *
 * @property next The link to the next page.
 * @property previous The link to the previous page.
 * @property first The link to the first page.
 * @property last The link to the last page.
 */
@JsonClass(generateAdapter = true)
data class Paging(
    @Json(name = "next")
    val next: String? = null,

    @Json(name = "previous")
    val previous: String? = null,

    @Json(name = "first")
    val first: String? = null,

    @Json(name = "last")
    val last: String? = null
)
