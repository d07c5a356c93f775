/*
 * GuestType describes one selectable ticket type of an event session, built directly or from a
 * GuestJSON. Its key uses the same event-session-ticket-type format that Guest stores in typeId.
 */
package com.prinotro.entrance.model.entity

import com.prinotro.sdk.model.response.GuestJSON

class GuestType (
        var key: String,
        val eventId: String,
        val sessionId: String,
        val groupId: String,
        val group: String,
        val itemId: String,
        val item: String,
        val selected: Boolean
){
    /**
     * A missing ticketId becomes "external" in both key and groupId, and types built from JSON
     * start out selected.
     */
    constructor(json: GuestJSON, eventId: String, sessionId: String)
            : this(
            key = "$eventId-$sessionId-${json.ticketId ?: "external"}-${json.guestTypeId}",
            eventId = eventId,
            sessionId = sessionId,
            groupId = json.ticketId ?: "external",
            group = json.ticket ?: "Ingressos Externos",
            itemId = json.guestTypeId ?: "",
            item = json.type ?: "",
            selected = true
    )
}
