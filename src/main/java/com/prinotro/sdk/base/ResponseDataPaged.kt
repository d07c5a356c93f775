package com.prinotro.sdk.base

/**
 * A page of a list: {"responseData": [...], "responsePagination": {...}}.
 */
class ResponseDataPaged<T>(
    val responseData: List<T>?,
    val responsePagination: Pagination?
) {
    class Pagination(
        val isLastPage: Boolean?,
        val lastPage: Int?,
        val totalItems: Int?
    )
}
