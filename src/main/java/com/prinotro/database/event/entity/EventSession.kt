package com.prinotro.database.event.entity

import android.os.Parcelable
import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * Keyed by the session id.
 */
@Parcelize
@Entity(tableName = "event_sessions_table")
data class EventSession(
        @PrimaryKey var id: Int = 0,
        var eventId: Int = 0,
        @NonNull var dateTime: String? = "",
        var status: String? = "") : Parcelable
