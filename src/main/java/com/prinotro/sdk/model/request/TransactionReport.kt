package com.prinotro.sdk.model.request

/**
 * Built with a token argument that is read back as userToken.
 */
class TransactionReport(val eventId: Int?, token: String) {
    val userToken: String = token
}
