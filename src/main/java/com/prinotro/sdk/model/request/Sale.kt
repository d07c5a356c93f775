/*
 * Sale only namespaces TicketList, which bundles ids, optional date and name filters, flags and
 * paging settings.
 */
package com.prinotro.sdk.model.request

class Sale {

    data class TicketList(
        val eventId: String,
        val sessionId: String,
        val dateToFilter: String?,
        val nameToFilter: String?,
        val userToken: String,
        val hidePastSessions: Boolean,
        val filterByName: Boolean,
        val filterByOwner: Boolean,
        val page: Int,
        val pageSize: Int
    )
}
