/*
 * An immutable, timestamped history entry for an event session, where ticketId may be null.
 */
package com.prinotro.entrance.model.entity

class HistoryItem(
        val timestamp: Long,
        val eventId: String,
        val sessionId: String,
        val type: Int,
        val code: String,
        val ticketId: String?
) {
}
