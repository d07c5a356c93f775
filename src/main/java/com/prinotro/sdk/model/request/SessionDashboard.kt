/*
 * Holds token, event and session ids; channel alone may be null.
 */
package com.prinotro.sdk.model.request

data class SessionDashboard(
    val userToken: String,
    val eventId: String,
    val sessionId: String,
    val channel: String?
)
