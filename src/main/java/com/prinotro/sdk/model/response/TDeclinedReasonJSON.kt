/*
 * Who declined a payment and the message; both are nullable.
 */
package com.prinotro.sdk.model.response

data class TDeclinedReasonJSON(
    val declinedBy: String?,
    val message: String?
)
