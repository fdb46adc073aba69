package com.valrebex.networking2.common

import com.valrebex.networking2.Paging

/**
 * A page of a list that the API returns, holding items of type [T].
 */
interface Pageable<T> {

    /**
     * The total number of items.
     */
    val total: Int?

    /**
     * The page number of this page.
     */
    val page: Int?

    /**
     * The number of items per page.
     */
    val perPage: Int?

    /**
     * Links to the other pages.
     */
    val paging: Paging?

    /**
     * The items of this page.
     */
    val data: List<T>?

    /**
     * The total number of items after filtering.
     */
    val filteredTotal: Int?
}
