/*
 * Holds a user's id, name, email, ddi and phone as nullable strings, and lets them be written to
 * and read back from an Android Parcel so a User can travel in Bundles or Intents.
 */
package com.prinotro.transaction.model.data

import android.os.Parcel
import android.os.Parcelable

data class User(
    var id: String? = "",
    var name: String? = "",
    var email: String? = "",
    var ddi: String? = "",
    var phone: String? = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<User> {
            override fun createFromParcel(parcel: Parcel): User {
                return User(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<User?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the fields in the order id, name, email, ddi, phone; createFromParcel reads them back
     * in that same order, so both must change together.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(email)
        out.writeString(ddi)
        out.writeString(phone)
    }
}
