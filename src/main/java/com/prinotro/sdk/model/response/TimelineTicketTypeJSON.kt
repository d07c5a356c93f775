/*
 * One ticket type with its optional per-day sales rows.
 */
package com.prinotro.sdk.model.response

data class TimelineTicketTypeJSON(
    val id: String?,
    val typeId: String?,
    val name: String?,
    val typeName: String?,
    val summaryByDay: List<TimelineDayJSON>?
)
