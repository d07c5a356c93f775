/*
 * Keys naming the ticket id and ticket code in log parameters.
 */
package com.prinotro.history.helpers

const val TICKET_ID_KEY = "ticketId"

const val TICKET_CODE_KEY = "ticketCode"
