package com.prinotro.sdk.model.response

/**
 * checked is "1" for a checked-in guest; lastUpdate is epoch milliseconds.
 */
data class GuestJSON(
    val id: String?,
    val code: String?,
    val userId: String?,
    val transactionId: String?,
    val name: String?,
    val email: String?,
    val buyerDocument: String?,
    val seatLocator: String?,
    val checked: String?,
    val lastUpdate: String?,
    val transferred: Boolean,
    val external: Boolean,
    val ticketId: String?,
    val guestTypeId: String?,
    val ticket: String?,
    val type: String?,
    val holderUserId: Long?,
    val holderName: String?,
    val holderEmail: String?,
    val refunded: Boolean?,
    val refundedAt: String?
)
