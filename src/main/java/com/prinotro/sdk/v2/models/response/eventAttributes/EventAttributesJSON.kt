/*
 * Transfer settings read by getEventAttributes; null when the answer omits them.
 */
package com.prinotro.sdk.v2.models.response.eventAttributes

data class EventAttributesJSON(
    val ticketTransferEnabled: Boolean?,
    val ticketTransferRequired: Boolean?
)
