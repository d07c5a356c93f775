/*
 * Holds one event's title, accepted currencies and summary; the summary may be null.
 */
package com.prinotro.backstage.base.printer.model

data class PrintedCashEvent(
    val id: String,
    val title: String,
    val acceptedCurrencies: String,
    val summary: PrintedSummary?
)
