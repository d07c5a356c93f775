/*
 * Turns search-event API responses into database entities for one user. The list version builds an
 * Event from each source and flattens every event's sessions into one EventSession list, returning
 * both as a pair. Sessions take their event id from the parent response, and staff roles become
 * flags showing whether userId belongs to each role.
 */
package com.prinotro.event.eventList.model

import com.prinotro.backstage.base.helpers.normalize
import com.prinotro.database.event.entity.Event
import com.prinotro.database.event.entity.EventSession
import com.prinotro.database.event.entity.EventStaff
import com.prinotro.sdk.v2.models.base.Source
import com.prinotro.sdk.v2.models.response.searchEvents.SearchEventsJSON
import com.prinotro.sdk.v2.models.response.searchEvents.SessionsJSON
import com.prinotro.sdk.v2.models.response.searchEvents.StaffJSON

fun List<Source<SearchEventsJSON>>.toDB(
    userId: Int,
    currentDate: String,
): Pair<List<Event>, List<EventSession>> {
    val events = mapNotNull { it.source.toDB(userId, currentDate) }
    // Events without sessions add nothing, since orEmpty turns a null list into an empty one.
    val sessions = flatMap { it.source.toSessionDB().orEmpty() }
    return Pair(events, sessions)
}

fun SearchEventsJSON.toDB(userId: Int, currentDate: String): Event? {
    return Event().apply {
        id = this@toDB.id.toString()
        name = this@toDB.title
        normalizedName = this@toDB.title?.normalize()
        // Slugs "Rock" and "Jazz" become "rock,jazz"; a missing categories list leaves the field
        // null.
        categories =
            this@toDB.categories?.map { category -> category.slug?.lowercase() }?.joinToString(",")
        place = this@toDB.place?.street
        // Small poster falls back to medium, and large falls back to xLarge.
        defaultPoster = this@toDB.poster?.small ?: this@toDB.poster?.medium
        largePoster = this@toDB.poster?.large ?: this@toDB.poster?.xLarge
        status = this@toDB.status?.name
        producerId = this@toDB.producerId
        staff = this@toDB.staff?.toDB(userId)
        // First session after currentDate, or the last one when none is upcoming
        val nextSession = this@toDB.sessions?.firstOrNull {
            (it.dateTime.orEmpty()) > currentDate
        } ?: this@toDB.sessions?.lastOrNull()
        // Dates compare as plain strings, so both must share one sortable format. With sessions
        // "B" and "D" and currentDate "C", D is chosen; with "E", the last session, D, is used.
        // Events without sessions order by createdAt.
        dateToOrder = nextSession?.dateTime ?: this@toDB.createdAt
        nextSessionDate = nextSession?.dateTime
        // Zero stands for no session or a session without an id.
        nextSessionId = nextSession?.id ?: 0
        totalSessions = this@toDB.sessions?.count() ?: 0
        askForDocumentValidation = this@toDB.attributes?.validationCpfTicketModal() ?: false
        acceptedCurrencies = this@toDB.acceptedCurrencies
    }
}

fun SearchEventsJSON.toSessionDB(): List<EventSession>? {
    return this@toSessionDB.sessions?.map {
        it.toDB(this@toSessionDB.id)
    }
}

fun SessionsJSON.toDB(eventId: Int?): EventSession {
    return EventSession().apply {
        // Missing event or session ids are stored as 0.
        this.eventId = eventId ?: 0
        this.id = this@toDB.id ?: 0
        this.dateTime = this@toDB.dateTime
        this.status = this@toDB.status
    }
}

fun StaffJSON.toDB(userId: Int): EventStaff {
    return EventStaff().apply {
        // A flag is true only when userId appears in that role's list; a missing list gives false.
        this.isEventAdmin = this@toDB.admin?.contains(userId) ?: false
        this.isSalesManager = this@toDB.salesManager?.contains(userId) ?: false
        this.isSalesOperator = this@toDB.salesOperator?.contains(userId) ?: false
        this.isEntranceManager = this@toDB.entranceManager?.contains(userId) ?: false
        this.isEntranceOperator = this@toDB.entranceOperator?.contains(userId) ?: false
    }
}
