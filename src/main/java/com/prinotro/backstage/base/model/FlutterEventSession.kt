/*
 * Turns a session whose JSON carries "id" into a database EventSession, taking the event id from
 * the caller because the payload has none.
 */
package com.prinotro.backstage.base.model

import com.google.gson.annotations.SerializedName
import com.prinotro.database.event.entity.EventSession

data class FlutterEventSession(
    @SerializedName("id")
    val sessionId: Int,
    val dateTime: String,
    val status: String
) {

    fun toSessionModel(eventId: Int): EventSession {
        return EventSession(
            sessionId,
            eventId,
            dateTime,
            status
        )
    }
}
