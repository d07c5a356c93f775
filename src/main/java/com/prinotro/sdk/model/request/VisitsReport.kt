package com.prinotro.sdk.model.request

/**
 * Built with id and token arguments that are read back as eventId and userToken.
 */
class VisitsReport(id: String, token: String, val from: String, val to: String) {
    val eventId: String = id
    val userToken: String = token
}
