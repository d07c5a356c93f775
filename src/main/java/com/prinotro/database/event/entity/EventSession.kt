package com.prinotro.database.event.entity

import android.os.Parcelable
import androidx.annotation.NonNull
import androidx.room.Entity
import kotlinx.parcelize.Parcelize

/**
 * Keyed by dateTime alone, so sessions with equal dateTime, even of different events, share one
 * row.
 */
@Parcelize
@Entity(tableName = "events_sessions",
        primaryKeys = ["dateTime"])
data class EventSession(
        var id: Int = 0,
        var eventId: Int = 0,
        @NonNull var dateTime: String? = "",
        var status: String? = "") : Parcelable
