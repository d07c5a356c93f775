/*
 * Bundles event, session and token for a ticket query, with optional filters.
 */
package com.prinotro.pos.model

data class GetTicketsRequest(
    val eventId: String,
    val sessionId: String,
    val userToken: String,
    val dateToFilter: String? = null,
    val nameToFilter: String? = null,
    val hidePastSessions: Boolean = false
)
