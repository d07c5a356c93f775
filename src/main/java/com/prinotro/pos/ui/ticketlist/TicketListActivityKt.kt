/*
 * Shares a top-level filter delay constant, 500L, across the ticket list UI package.
 */
package com.prinotro.pos.ui.ticketlist

const val FILTER_DELAY = 500L
