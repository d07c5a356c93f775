/*
 * Sales timeline answer: an optional list of per-type timelines.
 */
package com.prinotro.sdk.model.response

data class SalesTimelineJSON(
    val ticketTypes: List<TimelineTicketTypeJSON>?
)
