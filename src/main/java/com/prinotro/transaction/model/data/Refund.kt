package com.prinotro.transaction.model.data

import android.os.Parcel
import android.os.Parcelable

data class Refund(
    var date: String? = "",
    var operatorId: String? = "",
    var operatorName: String? = "",
    var operatorEmail: String? = "",
    var reason: String? = ""
) : Parcelable {

    /**
     * All five strings are written in constructor order. createFromParcel reads them by position,
     * so both lists must change together or operator fields silently swap.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(operatorId)
        parcel.writeString(operatorName)
        parcel.writeString(operatorEmail)
        parcel.writeString(reason)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Refund> {
        override fun createFromParcel(parcel: Parcel): Refund {
            // Null fields stay null after the round trip.
            return Refund(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Refund?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Refund> = Creator()
    }
}
