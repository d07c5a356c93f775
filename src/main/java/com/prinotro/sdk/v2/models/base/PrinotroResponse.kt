package com.prinotro.sdk.v2.models.base

/**
 * The envelope of most v2 answers: {"responseData": ...}.
 */
data class PrinotroResponse<T>(
    val responseData: T?
)
