/*
 * Row shape for getTicketsCount; both fields are nullable because SUM over no guests yields NULL.
 */
package com.prinotro.entrance.model.data

data class EntranceReportCount(
    val total: Int? = null,
    val validated: Int? = null
)
