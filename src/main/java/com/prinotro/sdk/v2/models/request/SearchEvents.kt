package com.prinotro.sdk.v2.models.request

/**
 * An offset of 0 marks the first (probe) request.
 */
data class SearchEvents(
    val size: Int?,
    val from: String?,
    val orderBy: String,
    val offset: Int? = 0
)
