/*
 * Reports a refund result as a message plus a success flag. It can be read as a map or sent
 * through a Parcel.
 */
package com.prinotro.backstage.base.model

import android.os.Parcel
import android.os.Parcelable

data class FlutterPOSRefundData(var message: String, var success: Boolean) : Parcelable {
  fun toMap(): Map<*, *> {
    return mapOf(
        Pair("message", message),
        Pair("success", success),
    )
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(message)
    // Parcel has no boolean write here, so compareTo(false) encodes the flag: true gives 1 and
    // false gives 0.
    parcel.writeInt(success.compareTo(false))
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<FlutterPOSRefundData> =
        object : Parcelable.Creator<FlutterPOSRefundData> {
          override fun createFromParcel(parcel: Parcel): FlutterPOSRefundData {
            // The flag is decoded as any non-zero value meaning true. Message is a non-null
            // String, so the !! holds for parcels this class wrote.
            return FlutterPOSRefundData(
                parcel.readString()!!,
                parcel.readInt() != 0,
            )
          }

          override fun newArray(size: Int): Array<FlutterPOSRefundData?> {
            return arrayOfNulls(size)
          }
        }
  }
}
