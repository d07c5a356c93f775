/*
 * Holds per-event ticket print-limit settings, with both flags nullable.
 */
package com.prinotro.backstage.base.model

data class POSConfigEvent(
    val eventId: String,
    val limitPrint: Boolean?,
    val adminCanByPassTicketPrintLimit: Boolean?
)
