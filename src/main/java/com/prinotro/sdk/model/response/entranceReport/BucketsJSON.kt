/*
 * Generic wrapper of a nullable buckets list of any element type.
 */
package com.prinotro.sdk.model.response.entranceReport

data class BucketsJSON<T>(
    val buckets: List<T>?
)
