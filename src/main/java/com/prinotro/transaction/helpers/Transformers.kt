/*
 * Turns SDK response JSON into the transaction module's data models, and builds lists from enums
 * for status filters, report periods and report figures. TransactionJSON.toModel hands each nested
 * part (user, event, refund, operator, declined reason) to its own toModel extension. Transaction
 * details take a second path: toCartModel calls the basket and session toDetailsModel functions.
 * Missing text mostly becomes an empty string, missing flags become false, and missing lists
 * become empty.
 */
package com.prinotro.transaction.helpers

import android.content.Context

import com.prinotro.sdk.model.response.BasketSessionsJSON
import com.prinotro.sdk.model.response.SummaryByDayJSON
import com.prinotro.sdk.model.response.TDeclinedReasonJSON
import com.prinotro.sdk.model.response.TEventJSON
import com.prinotro.sdk.model.response.TOperatorJSON
import com.prinotro.sdk.model.response.TRefundJSON
import com.prinotro.sdk.model.response.TUserJSON
import com.prinotro.sdk.model.response.TransactionBasketJSON
import com.prinotro.sdk.model.response.TransactionDetailsJSON
import com.prinotro.sdk.model.response.TransactionJSON
import com.prinotro.sdk.model.response.TransactionReportJSON
import com.prinotro.transaction.model.data.Declined
import com.prinotro.transaction.model.data.Event
import com.prinotro.transaction.model.data.Refund
import com.prinotro.transaction.model.data.Report
import com.prinotro.transaction.model.data.Session
import com.prinotro.transaction.model.data.Status
import com.prinotro.transaction.model.data.StatusReport
import com.prinotro.transaction.model.data.SummaryReport
import com.prinotro.transaction.model.data.Ticket
import com.prinotro.transaction.model.data.Transaction
import com.prinotro.transaction.model.data.TransactionCart
import com.prinotro.transaction.model.data.User

/**
 * Converts each element in order, so an empty list gives an empty list.
 */
internal fun List<TransactionJSON>.toModel() = map { it.toModel() }

/**
 * Nested objects are converted only when present and stay null otherwise, while a null
 * transactionId and a null payment channel become empty strings.
 */
internal fun TransactionJSON.toModel(): Transaction {
    return Transaction().apply {
        transactionId = this@toModel.transactionId ?: ""
        status = TransactionStatus.getStatus(this@toModel.status?.current?.name)
        totalPaid = this@toModel.amount.currencyFormat()
        paymentType =
            TransactionPaymentType.getType(payment?.type, payment?.creditCard?.brand)
        paymentCardLastDigits = payment?.creditCard?.cardLast
        paymentInstallments = payment?.creditCard?.installments
        creationDate = createdAt
        customer = user?.toModel()
        event = this@toModel.event?.toModel()
        refund = this@toModel.refund?.toModel()
        taxToCustomer = interestToCustomer
        operator = this@toModel.operator?.toModel()
        channel = BuyChannel.getChannel(this@toModel.application?.id)
        saleChannel = payment?.channel ?: ""
        declined = payment?.declinedReason?.toModel()
        // This must run after declined is assigned, because it writes into that new object; with
        // no declined reason, declined is null and the safe call skips the date.
        declined?.date = this@toModel.status?.current?.createdAt
    }
}

/**
 * A null declinedBy is passed to the lookup as an empty string rather than null.
 */
internal fun TDeclinedReasonJSON.toModel() = Declined().apply {
    declinedBy = DeclinedTypes.getDeclinedType(this@toModel.declinedBy ?: "")
    reason = this@toModel.message
}

/**
 * Operators and customers both map to the same User type, copying id, name and email unchanged.
 */
internal fun TOperatorJSON.toModel() = User().apply {
    id = this@toModel.id
    name = this@toModel.name
    email = this@toModel.email
}

internal fun TUserJSON.toModel() = User().apply {
    id = this@toModel.id
    name = this@toModel.name
    email = this@toModel.email
}

/**
 * The event date comes from the first session only and is null when the sessions list is empty.
 */
internal fun TEventJSON.toModel() = Event().apply {
    id = this@toModel.id.toString()
    name = this@toModel.title
    date = this@toModel.sessions.firstOrNull()?.date
}

/**
 * Flattens the nested refund user into operator fields, so a null user leaves all three null.
 */
internal fun TRefundJSON.toModel() = Refund().apply {
    operatorId = this@toModel.user?.id
    operatorName = this@toModel.user?.name
    operatorEmail = this@toModel.user?.email
    reason = this@toModel.reason
    date = this@toModel.date
}

/**
 * tickets is null when the basket or its ticket list is null.
 */
internal fun TransactionDetailsJSON.toCartModel() = TransactionCart().apply {
    tickets = basket?.toDetailsModel()
    status = TransactionStatus.getStatus(this@toCartModel.status)
}

internal fun TransactionBasketJSON.toDetailsModel() = tickets?.map {
    // Each missing string falls back to empty, transferred falls back to false, and a missing
    // session list becomes an empty list.
    Ticket(
            id = it.id.toString(),
            code = it.code.orEmpty(),
            group = it.type.orEmpty(),
            ticket = it.ticket.orEmpty(),
            total = it.price.orEmpty(),
            tax = it.tax.orEmpty(),
            isTransferred = it.transferred ?: false,
            session = it.sessions?.toDetailsModel().orEmpty()
    )
}

internal fun List<BasketSessionsJSON>.toDetailsModel() = map {
    Session(
            id = it.id.toString(),
            datetime = it.dateTime?.dateTime.orEmpty()
    )
}

/**
 * Builds the status filter options without UNDEFINED and ERROR. The DECLINED option gets ERROR's
 * status appended after a comma, so its name becomes "declined-status,error-status" and that one
 * filter selects both.
 */
internal fun transactionStatusToList() = TransactionStatus.values()
        .filter {
            it != TransactionStatus.UNDEFINED &&
                    it != TransactionStatus.ERROR
        }
        .map {
            // The declined filter also covers error transactions
            val appendedStatus = if (it.getStatus() == TransactionStatus.DECLINED.getStatus()) {
                ",${TransactionStatus.ERROR.getStatus()}"
            } else {
                ""
            }

            Status(
                    name = "${it.getStatus()}$appendedStatus",
                    slug = it.getString(),
                    color = it.getColor()
            )
        }

/**
 * A null context still gives one entry per PeriodReport value, each an empty string, so the list
 * size matches the enum.
 */
internal fun periodReportToList(context: Context?): List<String> =
        PeriodReport.values().map {
            context?.getString(it.string).orEmpty()
        }

/**
 * The report status options leave out four statuses, and every option starts unselected.
 */
internal fun statusReportToList() = TransactionStatus.values()
    .filter {
        it != TransactionStatus.AUTHORIZED &&
        it != TransactionStatus.UNDEFINED &&
        it != TransactionStatus.ERROR &&
        it != TransactionStatus.MANUAL_REVIEW
    }.map {
        StatusReport(
                status = it,
                isSelected = false
        )
    }

/**
 * Gives one Report per ReportItem in enum order. The when has no else, so adding a ReportItem
 * needs a new branch here.
 */
internal fun TransactionReportJSON.toModel() =
    ReportItem.values().map {
        Report(
                item = it,
                value = when (it) {
                    ReportItem.TOTAL_TRANSACTIONS -> totalTransactions
                    ReportItem.TOTAL_CUSTOMERS -> totalCustomers
                    ReportItem.APPROVED_TRANSACTIONS -> approvedTransactions
                    ReportItem.DECLINED_TRANSACTIONS -> declinedTransactions
                    ReportItem.REFUND_TRANSACTIONS -> refundedTransactions
                    // Conversion is the only derived figure, computed from the total and approved
                    // counts.
                    ReportItem.CONVERSION -> conversionValue(totalTransactions, approvedTransactions)
                }
        )
    }

/**
 * Counts arrive as strings; toIntOrNull leaves a count null when it is missing or not an integer,
 * so "12a" becomes null.
 */
internal fun SummaryByDayJSON.toModel() = SummaryReport().apply {
    date = this@toModel.date
    approved = this@toModel.approvedTransactions?.toIntOrNull()
    declined = this@toModel.declinedTransactions?.toIntOrNull()
    cancelled = this@toModel.cancelledTransactions?.toIntOrNull()
    refunded = this@toModel.refundedTransactions?.toIntOrNull()
    error = this@toModel.errorTransactions?.toIntOrNull()
    pending = this@toModel.pendingTransactions?.toIntOrNull()
    waiting = this@toModel.waitingTransactions?.toIntOrNull()
    limitExceeded = this@toModel.limitExceededTransactions?.toIntOrNull()
}
