/*
 * Guest holds one attendee's ticket and check-in record, built either from an API GuestJSON for a
 * given event and session or rebuilt from a Parcel. A Parcel carries no field names, so the Parcel
 * constructor and writeToParcel must agree field by field on order and encoding. The CREATOR
 * companion sends unmarshalling through the Parcel constructor. The API constructor fills only
 * what the response provides and leaves the other fields at their defaults.
 */
package com.prinotro.entrance.model.entity

import android.os.Parcel
import android.os.Parcelable
import com.prinotro.sdk.model.response.GuestJSON

/**
 * Every property has a default, so the secondary constructors can call this() and then assign
 * fields one at a time.
 */
class Guest(
        var guestId: Long = 0,
        var id: String = "",
        var eventId: String = "",
        var sessionId: String = "",
        var ticketCode: String = "",
        var buyerId: String = "",
        var transactionId: String = "",
        var buyerName: String = "",
        var buyerEmail: String = "",
        var buyerDocument: String? = null,
        var typeId: String = "",
        var typeGroup: String = "",
        var typeItem: String = "",
        var seatLocator: String = "",
        var refundDate: String? = null,
        var refunded: Boolean = false,
        var checked: Boolean = false,
        var pending : Boolean = false,
        var read: Boolean = false,
        var lastUpdate: Long = 0L,
        var transferred: Boolean = false,
        var external: Boolean = false,
        var holderId: Long? = null,
        var holderName: String = "",
        var holderEmail: String = "",
        var operatorId: Long? = null,
        var operatorName: String = "",
        var operatorEmail: String = "",
        var lastCheckinId: Long = 0,
        var lastCheckinTimestamp: Long = 0,
        var updated: Boolean = false
) : Parcelable {
    /**
     * Reads must mirror writeToParcel exactly: refundDate and refunded come last here, though they
     * sit earlier in the property list, and changing the order on one side alone shifts every
     * later field.
     */
    constructor(parcel: Parcel) : this() {
        guestId = parcel.readLong()
        // A null string read from the parcel becomes "" for non-null fields, while buyerDocument
        // and refundDate keep null.
        id = parcel.readString() ?: ""
        eventId = parcel.readString() ?: ""
        sessionId = parcel.readString() ?: ""
        ticketCode = parcel.readString() ?: ""
        buyerId = parcel.readString() ?: ""
        transactionId = parcel.readString() ?: ""
        buyerName = parcel.readString() ?: ""
        buyerEmail = parcel.readString() ?: ""
        buyerDocument = parcel.readString()
        typeId = parcel.readString() ?: ""
        typeGroup = parcel.readString() ?: ""
        typeItem = parcel.readString() ?: ""
        seatLocator = parcel.readString() ?: ""
        // Booleans travel as one byte, 1 for true and 0 for false, and any nonzero byte reads back
        // as true.
        checked = parcel.readByte().toInt() != 0
        pending = parcel.readByte().toInt() != 0
        read = parcel.readByte().toInt() != 0
        lastUpdate = parcel.readLong()
        transferred = parcel.readByte().toInt() != 0
        external = parcel.readByte().toInt() != 0
        // Nullable Longs use readValue and writeValue, which record a null marker, so a missing
        // holder or operator id comes back as null rather than 0.
        holderId = parcel.readValue(Long::class.java.classLoader) as? Long
        holderName = parcel.readString() ?: ""
        holderEmail = parcel.readString() ?: ""
        operatorId = parcel.readValue(Long::class.java.classLoader) as? Long
        operatorName = parcel.readString() ?: ""
        operatorEmail = parcel.readString() ?: ""
        lastCheckinId = parcel.readLong()
        lastCheckinTimestamp = parcel.readLong()
        refundDate = parcel.readString()
        refunded = parcel.readByte().toInt() != 0
        updated = parcel.readByte().toInt() != 0
    }

    /**
     * guestId, pending, read, the operator fields and lastCheckinId are not set here and keep
     * their defaults.
     */
    constructor(
            apiGuest: GuestJSON,
            eventId: String,
            sessionId: String
    ) : this() {
        this.eventId = eventId
        this.sessionId = sessionId
        this.id = apiGuest.id ?: ""
        this.ticketCode = apiGuest.code ?: ""
        this.buyerId = apiGuest.userId ?: ""
        this.transactionId = apiGuest.transactionId ?: ""
        this.buyerName = apiGuest.name ?: ""
        this.buyerEmail = apiGuest.email ?: ""
        // Unlike the Parcel path, a missing buyerDocument becomes "" here, not null.
        this.buyerDocument = apiGuest.buyerDocument ?: ""
        this.seatLocator = apiGuest.seatLocator ?: ""
        // Only the exact string "1" counts as checked, so "0", "true" or null all give false.
        this.checked = apiGuest.checked == "1"
        // With no server timestamp, the time of conversion is used instead.
        this.lastUpdate = apiGuest.lastUpdate?.toLong() ?: System.currentTimeMillis()
        // An unchecked guest gets 0, and a checked one takes lastUpdate as its check-in time.
        this.lastCheckinTimestamp = if (!this.checked) 0L else this.lastUpdate
        this.transferred = apiGuest.transferred
        this.external = apiGuest.external
        // Same key format as GuestType.key: eventId "E1", sessionId "S2", no ticketId and
        // guestTypeId "7" give "E1-S2-external-7".
        this.typeId = "$eventId-$sessionId-${apiGuest.ticketId ?: "external"}-${apiGuest.guestTypeId}"
        // Guests with no ticket name get the same fallback group label that GuestType.group uses.
        this.typeGroup = apiGuest.ticket ?: "Ingressos Externos"
        this.typeItem = apiGuest.type ?: ""
        this.holderId = apiGuest.holderUserId
        this.holderName = apiGuest.holderName ?: ""
        this.holderEmail = apiGuest.holderEmail ?: ""
        this.refunded = apiGuest.refunded ?: false
        this.refundDate = apiGuest.refundedAt
        // Every guest built from an API response has updated set to true, while the other paths
        // keep the default or the parcelled value.
        this.updated = true
    }

    /**
     * The write order defines the parcel layout that the Parcel constructor reads back, so a new
     * field needs the same position in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(guestId)
        parcel.writeString(id)
        parcel.writeString(eventId)
        parcel.writeString(sessionId)
        parcel.writeString(ticketCode)
        parcel.writeString(buyerId)
        parcel.writeString(transactionId)
        parcel.writeString(buyerName)
        parcel.writeString(buyerEmail)
        parcel.writeString(buyerDocument)
        parcel.writeString(typeId)
        parcel.writeString(typeGroup)
        parcel.writeString(typeItem)
        parcel.writeString(seatLocator)
        parcel.writeByte((if (checked) 1 else 0).toByte())
        parcel.writeByte((if (pending) 1 else 0).toByte())
        parcel.writeByte((if (read) 1 else 0).toByte())
        parcel.writeLong(lastUpdate)
        parcel.writeByte((if (transferred) 1 else 0).toByte())
        parcel.writeByte((if (external) 1 else 0).toByte())
        parcel.writeValue(holderId)
        parcel.writeString(holderName)
        parcel.writeString(holderEmail)
        parcel.writeValue(operatorId)
        parcel.writeString(operatorName)
        parcel.writeString(operatorEmail)
        parcel.writeLong(lastCheckinId)
        parcel.writeLong(lastCheckinTimestamp)
        parcel.writeString(refundDate)
        parcel.writeByte((if (refunded) 1 else 0).toByte())
        parcel.writeByte((if (updated) 1 else 0).toByte())
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static CREATOR field, and a companion object with this name supplies
     * it.
     */
    companion object CREATOR : Parcelable.Creator<Guest> {
        override fun createFromParcel(parcel: Parcel): Guest {
            return Guest(parcel)
        }

        /**
         * Returns an all-null array of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<Guest?> {
            return arrayOfNulls(size)
        }
    }

}
