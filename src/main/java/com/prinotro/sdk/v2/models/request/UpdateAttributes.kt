/*
 * Attribute change; Event sends attributes as the body and eventId in the path.
 */
package com.prinotro.sdk.v2.models.request

data class UpdateAttributes(
    val eventId: Int,
    val attributes: Attributes
) {

    data class Attributes(
        val allowTransfers: Boolean,
        val cantTransferRental: Boolean
    )
}
