package com.prinotro.transaction.model.data

import android.os.Parcel
import android.os.Parcelable

data class Declined(
    var date: String? = "",
    var declinedBy: String? = "",
    var reason: String? = ""
) : Parcelable {

    /**
     * Fields are written in constructor order. createFromParcel reads them back by position, so
     * reordering either side swaps values without error.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(declinedBy)
        parcel.writeString(reason)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Declined> {
        override fun createFromParcel(parcel: Parcel): Declined {
            // Null fields stay null after the round trip rather than becoming empty.
            return Declined(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Declined?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Declined> = Creator()
    }
}
