/*
 * Carries five boolean role flags and moves them through Android Parcels. writeToParcel stores
 * each flag as an int, 1 or 0, and Creator reads them back by position in the same order, so
 * adding or reordering a flag must change both methods together.
 */
package com.prinotro.database.event.entity

import android.os.Parcel
import android.os.Parcelable

class EventStaff(
        var isEventAdmin: Boolean = false,
        var isSalesManager: Boolean = false,
        var isSalesOperator: Boolean = false,
        var isEntranceManager: Boolean = false,
        var isEntranceOperator: Boolean = false) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (this.isEventAdmin) 1 else 0)
        out.writeInt(if (this.isSalesManager) 1 else 0)
        out.writeInt(if (this.isSalesOperator) 1 else 0)
        out.writeInt(if (this.isEntranceManager) 1 else 0)
        out.writeInt(if (this.isEntranceOperator) 1 else 0)
    }

    class Creator : Parcelable.Creator<EventStaff> {

        /**
         * Any nonzero int becomes true; the five reads fill the constructor parameters in
         * declaration order.
         */
        override fun createFromParcel(parcel: Parcel): EventStaff = EventStaff(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0)

        override fun newArray(size: Int): Array<EventStaff?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR : Parcelable.Creator<EventStaff> = Creator()
    }

}
