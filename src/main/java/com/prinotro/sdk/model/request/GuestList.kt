package com.prinotro.sdk.model.request

/**
 * from is epoch milliseconds of the last download (null asks for the full list); partialSync is 1
 * or null.
 */
data class GuestList(
    val eventId: String,
    val sessionId: String,
    val from: Long?,
    val page: Int,
    val pageSize: Int,
    val userToken: String,
    val partialSync: Int?
)
