package com.prinotro.sdk.base

/**
 * A page of a v1 list: {"data": [...], "paginationInfo": {...}}.
 */
class Array<T>(
    val data: List<T>,
    val paginationInfo: PaginationInfo
)
