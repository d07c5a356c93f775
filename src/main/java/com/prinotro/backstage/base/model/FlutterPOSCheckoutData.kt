/*
 * Holds the outcome of a card transaction, either as full transaction details or as an error
 * message only, and moves it across process boundaries. toMap flattens it into a string-keyed map.
 * writeToParcel and CREATOR form a pair: the reader pulls values back by position, so both must
 * keep the same field order and the same installments encoding.
 */
package com.prinotro.backstage.base.model

import android.os.Parcel
import android.os.Parcelable

data class FlutterPOSCheckoutData(
    var nsu: String?,
    var authCode: String?,
    var transactionId: String?,
    var transactionCode: String?,
    var cardBrand: String?,
    var terminalId: String?,
    var terminalVendor: String?,
    var userReference: String?,
    var transactionType: String?,
    val date: String?,
    val time: String?,
    val installments: Int?,
    val amount: String?,
    val cardFirstSixDigits: String?,
    val cardLastFourDigits: String?,
    val cardHash: String?,
    var errorMessage: String?,
) : Parcelable {
  /**
   * Error-only form: all sixteen transaction fields are null, so parcelling it writes null strings
   * and an installments flag of 0.
   */
  constructor(errorMessage: String) : this(
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      null,
      errorMessage,
  )

  /**
   * The string keys are what map consumers look up. Null fields stay in the map as keys with null
   * values rather than being dropped. The entry order differs from the parcel order, which does
   * not matter for key lookups.
   */
  fun toMap(): Map<*, *> {
    return mapOf(
        Pair("nsu", nsu),
        Pair("authCode", authCode),
        Pair("transactionId", transactionId),
        Pair("transactionCode", transactionCode),
        Pair("userReference", userReference),
        Pair("transactionType", transactionType),
        Pair("cardBrand", cardBrand),
        Pair("errorMessage", errorMessage),
        Pair("terminalId", terminalId),
        Pair("terminalVendor", terminalVendor),
        Pair("date", date),
        Pair("time", time),
        Pair("installments", installments),
        Pair("amount", amount),
        Pair("cardFirstSixDigits", cardFirstSixDigits),
        Pair("cardLastFourDigits", cardLastFourDigits),
        Pair("cardHash", cardHash),
    )
  }

  override fun describeContents(): Int = 0

  /**
   * Fields are written in constructor order. A Parcel carries no field names, so createFromParcel
   * must read them back in exactly this sequence.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    with(parcel) {
      writeString(nsu)
      writeString(authCode)
      writeString(transactionId)
      writeString(transactionCode)
      writeString(cardBrand)
      writeString(terminalId)
      writeString(terminalVendor)
      writeString(userReference)
      writeString(transactionType)
      writeString(date)
      writeString(time)
      // Presence flag followed by the value when installments is set
      if (installments == null) {
        writeInt(0)
      } else {
        writeInt(1)
        // The null check above lets this Int? val be passed as a plain Int.
        writeInt(installments)
      }
      writeString(amount)
      writeString(cardFirstSixDigits)
      writeString(cardLastFourDigits)
      writeString(cardHash)
      writeString(errorMessage)
    }
  }

  companion object {
    @JvmField
    val CREATOR =
        object : Parcelable.Creator<FlutterPOSCheckoutData> {
          override fun createFromParcel(parcel: Parcel): FlutterPOSCheckoutData =
              with(parcel) {
                // Arguments are read positionally in the write order. For installments the flag is
                // read first: 0 yields null and the next read is amount; for the pair 1, 3 the
                // value read is 3. A mismatch would shift every later field.
                FlutterPOSCheckoutData(
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) null else readInt(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                )
              }

          // Returns an empty array of the requested size, as Parcelable.Creator requires.
          override fun newArray(size: Int): Array<FlutterPOSCheckoutData?> = arrayOfNulls(size)
        }
  }
}
