package com.valrebex.networking2

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.valrebex.networking2.common.Pageable

/**
 * A pageable list of notifications.
 */
@JsonClass(generateAdapter = true)
public data class NotificationList(

    /**
     * The total number of results
     */
    @Json(name = "total") override val total: Int? = null,

    @Json(name = "page") override val page: Int? = null,

    @Json(name = "per_page") override val perPage: Int? = null,

    /**
     * Paging information
     */
    @Json(name = "paging") override val paging: Paging? = null,

    /**
     * The list of results
     */
    @Json(name = "data") override val data: List<Notification>? = null,

    /**
     * The filtered total number of results
     */
    @Json(name = "filtered_total") override val filteredTotal: Int? = null

) : Pageable<Notification>
