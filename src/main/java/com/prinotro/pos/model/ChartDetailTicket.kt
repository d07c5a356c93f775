/*
 * Holds a ticket group, name and percent, each nullable with defaults.
 */
package com.prinotro.pos.model

data class ChartDetailTicket(
    val ticketGroup: String? = "",
    val ticketName: String? = "",
    val percent: Int? = 0
)
