package com.prinotro.transaction.model.data

import android.os.Parcel
import android.os.Parcelable

data class Session(
    var id: String = "",
    var datetime: String = ""
) : Parcelable {

    /**
     * Order must match the two reads in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(datetime)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Session> {
        override fun createFromParcel(parcel: Parcel): Session {
            // The !! assumes both strings were written non-null. writeToParcel ensures this
            // because id and datetime are non-null types.
            return Session(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Session?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Session> = Creator()
    }
}
