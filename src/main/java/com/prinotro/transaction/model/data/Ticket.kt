/*
 * Carries a ticket record of six strings, a transferred flag and a Session list through an Android
 * Parcel. writeToParcel and the nested Creator must agree on field order: six strings, an int
 * flag, a session count, then each session in Session's own format.
 */
package com.prinotro.transaction.model.data

import android.os.Parcel
import android.os.Parcelable

data class Ticket(
    var id: String = "",
    var code: String = "",
    var ticket: String = "",
    var group: String = "",
    var total: String = "",
    var tax: String = "",
    var isTransferred: Boolean = false,
    var session: List<Session> = emptyList()
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(code)
        out.writeString(ticket)
        out.writeString(group)
        out.writeString(total)
        out.writeString(tax)
        out.writeInt(if (isTransferred) 1 else 0)
        // Writing the count first tells the reader how many Session.CREATOR calls to make; zero
        // yields an empty list.
        out.writeInt(session.size)
        session.forEach { it.writeToParcel(out, flags) }
    }

    class Creator : Parcelable.Creator<Ticket> {

        override fun createFromParcel(parcel: Parcel): Ticket = with(parcel) {
            // Each !! throws if a null string sits at that position.
            Ticket(
                id = readString()!!,
                code = readString()!!,
                ticket = readString()!!,
                group = readString()!!,
                total = readString()!!,
                tax = readString()!!,
                isTransferred = readInt() != 0,
                session = MutableList(readInt()) {
                    Session.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<Ticket?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Ticket> = Creator()
    }
}
