package com.prinotro.database.event.entity

import android.os.Parcelable
import androidx.annotation.NonNull
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * Stored in event_table, keyed by id. Every parameter has a default, so a no-argument
 * constructor also exists. Staff fields become staff_ columns of this table, and Room reads staff as null
 * when all of them are null.
 */
@Parcelize
@Entity(tableName = "event_table")
data class Event(
        @NonNull
        @PrimaryKey var id: String = "",
        var name: String? = "",
        var normalizedName: String? = "",
        var categories: String? = "",
        var place: String? = "",
        var status: String? = "",
        var defaultPoster: String? = "",
        var largePoster: String? = "",
        var dateToOrder: String? = "",
        var nextSessionDate: String? = "",
        var nextSessionId: Int? = 0,
        var producerId: Int? = 0,
        var totalSessions: Int = 0,
        var askForDocumentValidation: Boolean = false,
        var acceptedCurrencies: String? = "",
        var timezone: String? = "",
        var printSoccerTicket: Boolean? = false,
        @Embedded(prefix = "staff_") var staff: EventStaff? = null) : Parcelable
