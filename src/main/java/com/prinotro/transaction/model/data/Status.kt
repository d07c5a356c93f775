package com.prinotro.transaction.model.data

import android.os.Parcel
import android.os.Parcelable

data class Status(
    var name: String = "",
    var isSelected: Boolean = false,
    var slug: Int = 0,
    var color: Int = 0
) : Parcelable {

    /**
     * Order must match createFromParcel: name, flag, slug, color.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        // The Boolean is stored as an Int, 1 for true and 0 for false. The reader treats any
        // nonzero value as true.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(slug)
        parcel.writeInt(color)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Status> {
        override fun createFromParcel(parcel: Parcel): Status {
            return Status(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Status?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Status> = Creator()
    }
}
