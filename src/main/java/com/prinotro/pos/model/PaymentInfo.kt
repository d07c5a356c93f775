/*
 * Carries a sale's payment details (buyer, payment type, card brand, installments, customer,
 * basket of tickets, transaction id and terminal) through an Android Parcel. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, so the two must
 * change together. Nullable enums travel as a 0/1 presence flag followed by the enum name, and the
 * basket as a count followed by each ticket's own fields.
 */
package com.prinotro.pos.model

import android.os.Parcel
import android.os.Parcelable
import com.prinotro.backstage.base.model.PaymentType
import com.prinotro.sdk.model.request.POSTerminal

data class PaymentInfo(
    var buyer: String? = null,
    var paymentType: PaymentType? = PaymentType.OTHER,
    var brand: PaymentCardBrand? = null,
    var installments: Int = 1,
    var customerDocument: String?,
    var customerName: String?,
    var basket: List<PaymentTicket> = emptyList(),
    var pdvTransactionId: String? = null,
    var terminal: POSTerminal? = null
) : Parcelable {

    // Payment type value, suffixed with the card brand when one is set
    val paymentString: String?
        get() {
            // A null payment type falls back to OTHER's value.
            var payString = paymentType?.value ?: PaymentType.OTHER.value

            // For CREDIT or DEBIT with brand OTHER, the result is OTHER's value with no suffix;
            // for CREDIT with any other brand it is the credit value, "_", then the brand value.
            if (paymentType == PaymentType.CREDIT || paymentType == PaymentType.DEBIT) {
                if (brand == PaymentCardBrand.OTHER) return PaymentType.OTHER.value
            }

            if (brand != null) {
                payString += "_" + brand!!.value
            }
            return payString
        }

    /**
     * A flag of 0 restores null; otherwise valueOf resolves the written name and throws if it
     * matches no constant.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else PaymentType.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else PaymentCardBrand.valueOf(parcel.readString()!!),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        mutableListOf<PaymentTicket>().apply {
            // Reads the count, then that many tickets, mirroring the basket loop in writeToParcel.
            repeat(parcel.readInt()) {
                add(PaymentTicket.createFromParcel(parcel))
            }
        },
        parcel.readString(),
        parcel.readParcelable(PaymentInfo::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(buyer)
        // The flag lets the reader tell null apart before reading a name.
        if (paymentType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(paymentType!!.name)
        }
        if (brand == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(brand!!.name)
        }

        parcel.writeInt(installments)
        parcel.writeString(customerDocument)
        parcel.writeString(customerName)
        parcel.writeInt(basket.size)
        basket.forEach { ticket ->
            ticket.writeToParcel(parcel, flags)
        }
        parcel.writeString(pdvTransactionId)
        parcel.writeParcelable(terminal, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentInfo> {
        override fun createFromParcel(parcel: Parcel): PaymentInfo {
            return PaymentInfo(parcel)
        }

        override fun newArray(size: Int): Array<PaymentInfo?> {
            return arrayOfNulls(size)
        }
    }
}
