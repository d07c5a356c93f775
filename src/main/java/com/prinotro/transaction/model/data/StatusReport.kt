package com.prinotro.transaction.model.data

import android.os.Parcel
import android.os.Parcelable

import com.prinotro.transaction.helpers.TransactionStatus

data class StatusReport(
    var status: TransactionStatus = TransactionStatus.UNDEFINED,
    var isSelected: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum travels by its constant name. valueOf on read throws IllegalArgumentException
        // if that name no longer matches a constant.
        parcel.writeString(status.name)
        // The flag is stored as 1 or 0 and read back as nonzero.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<StatusReport> {
        override fun createFromParcel(parcel: Parcel): StatusReport {
            return StatusReport(
                TransactionStatus.valueOf(parcel.readString()!!),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<StatusReport?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StatusReport> = Creator()
    }
}
