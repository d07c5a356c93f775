/*
 * Holds event and session ids; itemId alone may be null.
 */
package com.prinotro.sdk.model.request

data class EntranceReport(
    val eventId: String,
    val sessionId: String,
    val itemId: String?
)
