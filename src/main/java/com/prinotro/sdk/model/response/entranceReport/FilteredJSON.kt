/*
 * Generic wrapper that puts any aggregate under a nullable filtered key.
 */
package com.prinotro.sdk.model.response.entranceReport

data class FilteredJSON<T>(
    val filtered: T?
)
