/*
 * Maps an event attributes response to TransferAttributes.
 */
@file:JvmName("TransferAttributesKt")

package com.prinotro.event.settings.model

import com.prinotro.sdk.v2.models.response.eventAttributes.EventAttributesJSON

fun EventAttributesJSON.toModel(): TransferAttributes {
    // A null flag in the response becomes false, so a missing value reads as off.
    return TransferAttributes(ticketTransferEnabled ?: false, ticketTransferRequired ?: false)
}
