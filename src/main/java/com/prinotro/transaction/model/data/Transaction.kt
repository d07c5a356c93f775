/*
 * Carries one sale record between Android components by flattening it into a Parcel and rebuilding
 * it. A Parcel has no field names, so writeToParcel and the Parcel constructor must handle the
 * fields in the same order. Enums travel as their name strings. Each nullable nested object or Int
 * is preceded by an Int flag, 0 for null and 1 for present.
 */
package com.prinotro.transaction.model.data

import android.os.Parcel
import android.os.Parcelable
import com.prinotro.transaction.helpers.BuyChannel
import com.prinotro.transaction.helpers.TransactionPaymentType
import com.prinotro.transaction.helpers.TransactionStatus

data class Transaction(
    var transactionId: String = "",
    var channel: BuyChannel = BuyChannel.OTHER,
    var saleChannel: String = "",
    var operator: User? = User(),
    var status: TransactionStatus = TransactionStatus.UNDEFINED,
    var totalPaid: String = "",
    var paymentType: TransactionPaymentType = TransactionPaymentType.OTHER,
    var paymentCardLastDigits: String? = "",
    var paymentInstallments: Int? = 0,
    var creationDate: String? = "",
    var taxToCustomer: Boolean = true,
    var event: Event? = Event(),
    var customer: User? = User(),
    var refund: Refund? = Refund(),
    var declined: Declined? = Declined()
) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them. If a stored enum name no
     * longer matches a constant, valueOf throws IllegalArgumentException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        BuyChannel.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        with(parcel) {
            if (readInt() == 0) null else User.CREATOR.createFromParcel(parcel)
        },
        TransactionStatus.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        TransactionPaymentType.valueOf(parcel.readString()!!),
        parcel.readString(),
        with(parcel) {
            // Two reads: first the flag, then the value only if present. Writing 3 yields 1 then
            // 3, and null yields just 0.
            if (readInt() == 0) null else readInt()
        },
        parcel.readString(),
        parcel.readInt() != 0,
        with(parcel) {
            if (readInt() == 0) null else Event.CREATOR.createFromParcel(parcel)
        },
        with(parcel) {
            if (readInt() == 0) null else User.CREATOR.createFromParcel(parcel)
        },
        with(parcel) {
            if (readInt() == 0) null else Refund.CREATOR.createFromParcel(parcel)
        },
        with(parcel) {
            // Same flag test with the branches swapped; nonzero still means present.
            if (readInt() != 0) Declined.CREATOR.createFromParcel(parcel) else null
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(transactionId)
        parcel.writeString(channel.name)
        parcel.writeString(saleChannel)
        // A nested object writes itself right after its presence flag, so its CREATOR consumes
        // those bytes next on read.
        with(operator) { if (this == null) parcel.writeInt(0) else { parcel.writeInt(1); this.writeToParcel(parcel, flags) } }
        parcel.writeString(status.name)
        parcel.writeString(totalPaid)
        parcel.writeString(paymentType.name)
        // writeString accepts null itself, so nullable strings need no separate flag.
        parcel.writeString(paymentCardLastDigits)
        with(paymentInstallments) { if (this == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(this) } }
        parcel.writeString(creationDate)
        // Stored as 1 or 0 and read back as nonzero, so any nonzero Int means true.
        parcel.writeInt(if (taxToCustomer) 1 else 0)
        with(event) { if (this == null) parcel.writeInt(0) else { parcel.writeInt(1); this.writeToParcel(parcel, flags) } }
        with(customer) { if (this == null) parcel.writeInt(0) else { parcel.writeInt(1); this.writeToParcel(parcel, flags) } }
        with(refund) { if (this == null) parcel.writeInt(0) else { parcel.writeInt(1); this.writeToParcel(parcel, flags) } }
        with(declined) { if (this == null) parcel.writeInt(0) else { parcel.writeInt(1); this.writeToParcel(parcel, flags) } }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Transaction> {
            override fun createFromParcel(parcel: Parcel): Transaction {
                return Transaction(parcel)
            }

            override fun newArray(size: Int): Array<Transaction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
