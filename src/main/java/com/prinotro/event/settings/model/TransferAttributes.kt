/*
 * Holds an event's two ticket-transfer settings as non-null flags.
 */
package com.prinotro.event.settings.model

data class TransferAttributes(
    val transferIsEnabled: Boolean,
    val transferIsRequired: Boolean
)
