package com.prinotro.sdk.v2.models.request

/**
 * A null itemId asks for every ticket group.
 */
data class EntranceReport(
    val eventId: String,
    val sessionId: String,
    val itemId: String?
)
