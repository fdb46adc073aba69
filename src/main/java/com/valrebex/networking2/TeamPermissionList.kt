package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrebex.networking2.common.Pageable

/** [TeamPermission] models */
@JsonClass(generateAdapter = true)
data class TeamPermissionList(
    /** Total number of items */
    @Json(name = "total")
    override val total: Int? = null,

    /** Current page number */
    @Json(name = "page")
    override val page: Int? = null,

    /** Number of items per page */
    @Json(name = "per_page")
    override val perPage: Int? = null,

    /** Paging information of the list */
    @Json(name = "paging")
    override val paging: Paging? = null,

    /** Team permissions in this page */
    @Json(name = "data")
    override val data: List<TeamPermission>? = null,

    /** Total number of items after filtering */
    @Json(name = "filtered_total")
    override val filteredTotal: Int? = null

) : Pageable<TeamPermission>
