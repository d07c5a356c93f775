/*
 * Maps cash-closing JSON responses into the Printed* models and then totals them for printing. The
 * toPrintable functions convert top-down: closing to group, summary and events, and each summary
 * to its item and detail lists, filling defaults for a missing currency or missing details.
 * getAmountByCurrencies groups events by currency, joins their net, refund and processed items,
 * and passes each list through getGroupedAmountItems, which sums items per payment option and
 * merges their details per paymentDetails.
 */
package com.prinotro.backstage.base.printer.model

import com.prinotro.sdk.model.response.CashClosingJSON
import com.prinotro.sdk.model.response.CashEventJSON
import com.prinotro.sdk.model.response.CashGroupJSON
import com.prinotro.sdk.model.response.CashSummaryItemDetailsJSON
import com.prinotro.sdk.model.response.CashSummaryItemJSON
import com.prinotro.sdk.model.response.CashSummaryJSON

fun CashClosingJSON.toPrintable(date: String, userName: String, userEmail: String): PrintedCashClosing {
    // Only the first group is kept; an empty group list gives a null group.
    val group = this.groups.firstOrNull()?.group
    val printedGroup = group?.let { group.toPrintable() }

    return PrintedCashClosing(
        date = date,
        userName = userName,
        userEmail = userEmail,
        group = printedGroup,
        summary = summary.toPrintable(),
        events = events?.map { it.toPrintable() }
    )
}

fun CashGroupJSON.toPrintable(): PrintedGroup {
    return PrintedGroup(id = this.id, name = this.name)
}

fun CashEventJSON.toPrintable(): PrintedCashEvent {
    return PrintedCashEvent(
        id = this.id,
        title = this.title,
        acceptedCurrencies = this.acceptedCurrencies ?: "BRL",
        summary = this.summary.toPrintable()
    )
}

fun CashSummaryJSON.toPrintable(): PrintedSummary {
    return PrintedSummary(
        processed = this.processed.map { it.toPrintable() },
        refunds = this.refunds.map { it.toPrintable() },
        net = this.net.map { it.toPrintable() }
    )
}

fun CashSummaryItemJSON.toPrintable(): PrintedSummaryItem {
    return PrintedSummaryItem(
        paymentOption = this.paymentOption,
        transactions = this.quantityTransactions,
        sold = this.quantitySold,
        ticketPrice = this.totalTicketPrice,
        tax = this.totalTax,
        subtotal = this.subtotal,
        details = this.details?.map { it.toPrintable() } ?: listOf()
    )
}

fun CashSummaryItemDetailsJSON.toPrintable(): PrintedSummaryDetails {
    return PrintedSummaryDetails(
        paymentDetails = this.paymentDetails,
        transactions = this.quantityTransactions,
        sold = this.quantitySold,
        ticketPrice = this.totalTicketPrice,
        tax = this.totalTax,
        subtotal = this.subtotal
    )
}

/**
 * Groups keep the order in which each paymentOption first appears, since groupBy keeps insertion
 * order. Example: A (2 transactions, details X with 1), B (1), A (3, details X with 2 and Y with
 * 1) gives A (5, details X with 3 and Y with 1), then B (1).
 */
fun List<PrintedSummaryItem>.getGroupedAmountItems(): List<PrintedSummaryItem> {
    val summaryGroups = this.groupBy { it.paymentOption }.entries

    return summaryGroups.map { entry ->
        val transactions = entry.value.map { it.transactions }.sum()
        val sold = entry.value.map { it.sold }.sum()
        val ticketPrice = entry.value.map { it.ticketPrice }.sum()
        val tax = entry.value.map { it.tax }.sum()
        val subtotal = entry.value.map { it.subtotal }.sum()

        // Merges the details of all items, summing those with the same payment details
        val details: List<PrintedSummaryDetails> = entry.value.fold(listOf()) { acc, summaryItem ->
            val newList = acc.toMutableList()
            summaryItem.details.forEach { detailItem ->
                val index = newList.indexOfFirst {
                    it.paymentDetails == detailItem.paymentDetails
                }

                if (index < 0) {
                    newList.add(detailItem)
                } else {
                    // Removing and re-inserting at the same index replaces the entry, so the
                    // merged detail keeps its place in the list.
                    val oldItem = newList[index]
                    newList.removeAt(index)
                    newList.add(index, PrintedSummaryDetails(
                        paymentDetails = oldItem.paymentDetails,
                        transactions = oldItem.transactions + detailItem.transactions,
                        sold = oldItem.sold + detailItem.sold,
                        ticketPrice = detailItem.ticketPrice + oldItem.ticketPrice,
                        tax = oldItem.tax + detailItem.tax,
                        subtotal = detailItem.subtotal + oldItem.subtotal
                    ))
                }
            }

            newList
        }

        PrintedSummaryItem(
            paymentOption = entry.key,
            transactions = transactions,
            sold = sold,
            ticketPrice = ticketPrice,
            tax = tax,
            subtotal = subtotal,
            details = details
        )
    }
}

fun List<PrintedCashEvent>.getAmountByCurrencies(): List<PrintedCashCurrency> {
    // One PrintedCashCurrency results per distinct acceptedCurrencies value, in first-seen order.
    val eventGroups = this.groupBy { it.acceptedCurrencies }.entries

    // Events with a null summary or a null net list add nothing; the joined net items are then
    // summed per payment option.
    return eventGroups.map { entry ->

        val amountItems = entry.value
            .fold(mutableListOf<PrintedSummaryItem>()) { acc, event ->
                event.summary?.net?.toMutableList()?.let { acc.addAll(it) }
                acc
            }
            .getGroupedAmountItems()

        // Refunds and processed items are gathered the same way but grouped separately, so the
        // three lists can hold different payment options.
        val refunds = entry.value
            .fold(mutableListOf<PrintedSummaryItem>()) { acc, event ->
                event.summary?.refunds?.toMutableList()?.let { acc.addAll(it) }
                acc
            }
            .getGroupedAmountItems()

        val processed = entry.value
            .fold(mutableListOf<PrintedSummaryItem>()) { acc, event ->
                event.summary?.processed?.toMutableList()?.let { acc.addAll(it) }
                acc
            }
            .getGroupedAmountItems()

        val summary = PrintedSummary(
            processed = processed,
            refunds = refunds,
            net = amountItems
        )

        PrintedCashCurrency(currency = entry.key, summary = summary)
    }
}
