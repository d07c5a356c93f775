package com.prinotro.transaction.model.data

import android.os.Parcel
import android.os.Parcelable

data class Event(
    var id: String? = "",
    var name: String? = "",
    var date: String? = ""
) : Parcelable {

    /**
     * Write order must match the positional reads in createFromParcel. All three fields are
     * strings, so a mismatch swaps values without any error.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(date)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Event> {
        override fun createFromParcel(parcel: Parcel): Event {
            return Event(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Event?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Event> = Creator()
    }
}
