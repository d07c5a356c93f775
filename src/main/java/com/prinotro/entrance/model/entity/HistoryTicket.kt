/*
 * Holds one history record for an event session; all fields but eventId and sessionId are
 * nullable.
 */
package com.prinotro.entrance.model.entity

data class HistoryTicket(val eventId: String,
                         val sessionId: String,
                         val code:      String?,
                         val type:      Int?,
                         val timestamp: Long?,
                         val ticket:    Guest?)
