/*
 * Carries a payment request (total, event id, payment type and installments) through a Parcel. The
 * enum is written as its constant name and rebuilt with valueOf. The reader must follow the same
 * four-field order.
 */
package com.prinotro.backstage.base.model

import android.os.Parcel
import android.os.Parcelable

data class FlutterPOSPaymentData(
    val total: Long,
    val eventId: String,
    val paymentType: PaymentType,
    val installments: Int,
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    with(parcel) {
      writeLong(total)
      writeString(eventId)
      writeString(paymentType.name)
      writeInt(installments)
    }
  }

  companion object {
    @JvmField
    val CREATOR =
        object : Parcelable.Creator<FlutterPOSPaymentData> {
          override fun createFromParcel(parcel: Parcel): FlutterPOSPaymentData =
              with(parcel) {
                // An unknown type name makes valueOf throw IllegalArgumentException. A null string
                // fails at the !! check.
                FlutterPOSPaymentData(
                    readLong(),
                    readString()!!,
                    PaymentType.valueOf(readString()!!),
                    readInt(),
                )
              }

          override fun newArray(size: Int): Array<FlutterPOSPaymentData?> = arrayOfNulls(size)
        }
  }
}
