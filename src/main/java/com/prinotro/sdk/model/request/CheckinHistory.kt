/*
 * Carries a ticket code and a user token; both are required Strings.
 */
package com.prinotro.sdk.model.request

data class CheckinHistory(
    val ticketCode: String,
    val userToken: String
)
