/*
 * Describes one basket line (group, item, quantity, price and a list of date strings) and flattens
 * it into an Android Parcel so PaymentInfo can embed it. The constructor reads the seven fields in
 * the order writeToParcel writes them; its non-null asserts throw if a string or the date list was
 * null.
 */
package com.prinotro.pos.model

import android.os.Parcel
import android.os.Parcelable

data class PaymentTicket(
    val groupId: String,
    val itemId: String,
    val group: String,
    val item: String,
    var quantity: Int,
    val price: Double,
    val dates: List<String>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readDouble(),
        parcel.createStringArrayList()!!
    )

    /**
     * PaymentInfo calls this directly per ticket, so no class name precedes these fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(groupId)
        parcel.writeString(itemId)
        parcel.writeString(group)
        parcel.writeString(item)
        parcel.writeInt(quantity)
        parcel.writeDouble(price)
        parcel.writeStringList(dates)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentTicket> {
        override fun createFromParcel(parcel: Parcel): PaymentTicket {
            return PaymentTicket(parcel)
        }

        override fun newArray(size: Int): Array<PaymentTicket?> {
            return arrayOfNulls(size)
        }
    }
}
