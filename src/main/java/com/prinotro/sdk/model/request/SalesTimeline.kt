package com.prinotro.sdk.model.request

/**
 * from and to are yyyy-MM-dd; a null channel covers every channel.
 */
data class SalesTimeline(
    val userToken: String,
    val eventId: String,
    val sessionId: String,
    val from: String,
    val to: String,
    val channel: String?
)
