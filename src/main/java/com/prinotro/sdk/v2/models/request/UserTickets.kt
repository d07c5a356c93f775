/*
 * Query for one page of a user's wallet tickets.
 */
package com.prinotro.sdk.v2.models.request

data class UserTickets(
    val userId: Int,
    val userToken: String,
    val page: Int?,
    val pageSize: Int?,
    val eventId: Int?
)
