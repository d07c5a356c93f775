/*
 * Carries one event as parsed from JSON, where Gson reads the "id" key into eventId, and turns it
 * into the stored Event as seen by one user. Most fields pass across one to one. The session list
 * shrinks to its size, the street stands in for the place, and the five staff id lists become role
 * flags for that user.
 */
package com.prinotro.backstage.base.model

import com.google.gson.annotations.SerializedName
import com.prinotro.database.event.entity.Event
import com.prinotro.database.event.entity.EventStaff

/**
 * statusId, place, placeId, placeCity, placeCountry, placeState, placeExternalId and
 * printedTicketLayout are not copied into Event, so changing them affects only parsing.
 * eventCurrency becomes acceptedCurrencies as one string. Three sessions give totalSessions = 3,
 * and an empty list gives 0.
 */
data class FlutterEvent(

    @SerializedName("id")
    val eventId: String,

    val name: String,

    val poster: String,

    val status: String,

    val statusId: Int,

    val place: String,

    val placeId: Int,

    val placeCity: String,

    val placeCountry: String,

    val placeState: String,

    val placeExternalId: String,

    val placeStreet: String,

    val sessions: List<FlutterEventSession>,

    val producerId: Int,

    val askForDocumentValidation: Boolean,

    val eventCurrency: String,

    val timezone: String,

    val categories: String,

    val printedTicketLayout: String,

    val printSoccerTicket: Boolean,

    val admins: List<Int>,

    val entranceManagers: List<Int>,

    val entranceOperators: List<Int>,

    val salesManagers: List<Int>,

    val salesOperators: List<Int>,
) {
    /**
     * Role flags come from whether userId appears in each staff list, so one user may get several
     * flags, and a missing id leaves all false. The poster fills both image URLs.
     */
    fun toEventModel(userId: Int) = Event(
        id = eventId,
        name = name,
        categories = categories,
        place = placeStreet,
        status = status,
        defaultPoster = poster,
        largePoster = poster,
        producerId = producerId,
        totalSessions = sessions.size,
        askForDocumentValidation = askForDocumentValidation,
        acceptedCurrencies = eventCurrency,
        timezone = timezone,
        printSoccerTicket = printSoccerTicket,
        staff = EventStaff(
            isEventAdmin = admins.contains(userId),
            isSalesManager = salesManagers.contains(userId),
            isSalesOperator = salesOperators.contains(userId),
            isEntranceManager = entranceManagers.contains(userId),
            isEntranceOperator = entranceOperators.contains(userId)
        )
    )
}
