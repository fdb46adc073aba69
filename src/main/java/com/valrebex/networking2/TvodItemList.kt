package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrebex.networking2.common.Pageable

/**
 * The request response for rentals and purchased on demand items.
 *
 * @param total Total available items.
 * @param page The result page number.
 * @param perPage The number of items per page.
 * @param paging The [Paging] object.
 * @param data A list of [TvodItem] objects.
 * @param filteredTotal The number of filtered paginatable items.
 */
@JsonClass(generateAdapter = true)
data class TvodItemList(
    @Json(name = "total")
    override val total: Int? = null,
    @Json(name = "page")
    override val page: Int? = null,
    @Json(name = "per_page")
    override val perPage: Int? = null,
    @Json(name = "paging")
    override val paging: Paging? = null,
    @Json(name = "data")
    override val data: List<TvodItem>? = null,
    @Json(name = "filtered_total")
    override val filteredTotal: Int? = null
) : Pageable<TvodItem>
