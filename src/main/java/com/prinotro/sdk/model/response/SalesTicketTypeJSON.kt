/*
 * Sales figures of one ticket type: most totals are text, totalAvailable and pendingTickets are
 * Int, and the end of sales is split into date and time.
 */
package com.prinotro.sdk.model.response

data class SalesTicketTypeJSON(
    val typeId: String?,
    val id: String?,
    val name: String?,
    val typeName: String?,
    val totalQuantity: String?,
    val totalAvailable: Int?,
    val totalQuantitySold: String?,
    val totalSales: String?,
    val totalFreepass: String?,
    val totalPrinotroTax: String?,
    val pendingTickets: Int?,
    val endSales: EndSalesJSON?
) {

    data class EndSalesJSON(
        val date: String?,
        val time: String?
    )
}
