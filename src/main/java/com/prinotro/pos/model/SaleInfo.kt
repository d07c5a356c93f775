/*
 * Holds a sale's transaction id, date and time as strings and passes them through an Android
 * Parcel, reading them back in written order; a null string throws on read.
 */
package com.prinotro.pos.model

import android.os.Parcel
import android.os.Parcelable

data class SaleInfo(
    val transactionId: String,
    val date: String,
    val time: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionId)
        parcel.writeString(date)
        parcel.writeString(time)
    }

    /**
     * No file descriptors are held, so no content flags apply.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SaleInfo> {
        override fun createFromParcel(parcel: Parcel): SaleInfo {
            return SaleInfo(parcel)
        }

        override fun newArray(size: Int): Array<SaleInfo?> {
            return arrayOfNulls(size)
        }
    }
}
