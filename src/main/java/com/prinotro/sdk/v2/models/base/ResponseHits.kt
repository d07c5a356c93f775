package com.prinotro.sdk.v2.models.base

/**
 * A search answer: {"data": {"hits": [...], "total": ...}}. total is either an object holding
 * "value" (parsed as a Map) or a plain number.
 */
data class ResponseHits<T>(
    val data: HitsJSON<T>?
) {

    data class HitsJSON<T>(
        val hits: List<Source<T>>?,
        val total: Any?
    )
}
