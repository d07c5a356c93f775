/*
 * Describes an event session and lets Android pass it between components as a Parcel.
 * writeToParcel and Creator must keep the same seven-field order, because fields are read back by
 * position.
 */
package com.prinotro.entrance.model.data

import android.os.Parcel
import android.os.Parcelable

data class Session(
        val id: String,
        val date: String,
        val time: String,
        val eventId: String,
        val eventName: String,
        val eventPoster: String,
        val publisherId: String) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(date)
        out.writeString(time)
        out.writeString(eventId)
        out.writeString(eventName)
        out.writeString(eventPoster)
        out.writeString(publisherId)
    }

    class Creator : Parcelable.Creator<Session> {
        /**
         * Reads fields in the order writeToParcel wrote them, and a null string becomes empty, so
         * every field is non-null.
         */
        override fun createFromParcel(parcel: Parcel) =
                Session(
                        parcel.readString() ?: "",
                        parcel.readString() ?: "",
                        parcel.readString() ?: "",
                        parcel.readString() ?: "",
                        parcel.readString() ?: "",
                        parcel.readString() ?: "",
                        parcel.readString() ?: ""
                )

        override fun newArray(size: Int) = arrayOfNulls<Session>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Session> = Creator()
    }

}
