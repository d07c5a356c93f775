/*
 * Session dashboard answer: event text plus sales, split into an aggregate summary and per-type
 * rows. In the summary, money values are Float and counts are Int, and every field is nullable.
 */
package com.prinotro.sdk.model.response

data class SessionDashboardJSON(
    val event: String?,
    val sales: SalesJSON?
) {

    data class SalesJSON(
        val summary: SummaryJSON?,
        val ticketTypes: List<SalesTicketTypeJSON>?
    )

    data class SummaryJSON(
        val totalPrinotroTax: Float?,
        val totalQuantity: Int?,
        val totalAvailable: Int?,
        val totalQuantitySold: Int?,
        val totalFreepass: Int?,
        val totalPaymentCost: Float?,
        val totalSales: Float?,
        val totalPendingTickets: Int?,
        val partialRevenue: Float?
    )
}
