/*
 * Immutable holder of current page, last page and total result count.
 */
package com.prinotro.sdk.base

class PaginationInfo(
    val currentPage: Int,
    val lastPage: Int,
    val totalResults: Int
)
