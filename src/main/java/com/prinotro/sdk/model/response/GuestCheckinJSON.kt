package com.prinotro.sdk.model.response

/**
 * One ticket of a check-in answer; checked is 1 when the ticket is checked in.
 */
data class GuestCheckinJSON(
    val id: String,
    val code: String,
    val status_2: CheckinStatus,
    val checked: Int,
    val lastUpdate: String,
    val lastCheckin: LastCheckinJSON
)
