/*
 * Submits a ticket sale built from a PaymentInfo to the POS service and reports the outcome
 * through three lambdas supplied by the caller. When offline it calls onNetworkError and sends
 * nothing. Otherwise it flattens the payment info into one SellTickets body. On both failure
 * handlers it also serialises the whole PaymentInfo with Gson and logs it with the event id. The
 * logout handler signs the user out without calling any of the caller's lambdas.
 */
package com.prinotro.pos.repository

import android.content.Context
import com.google.gson.Gson
import com.prinotro.backstage.base.trackers.LogHandler
import com.prinotro.backstage.base.util.InternetUtility
import com.prinotro.backstage.base.util.LogoutHandler
import com.prinotro.pos.helpers.toTickets
import com.prinotro.pos.model.PaymentInfo
import com.prinotro.sdk.errors.APIError
import com.prinotro.sdk.model.request.SellTickets
import com.prinotro.sdk.model.response.SellTicketsJSON
import com.prinotro.sdk.services.POSService

class SellTicketsAPI (
    private val service: POSService,
    val context: Context
) {

    fun sell(
        eventId: String,
        userToken: String,
        otpCode: String?,
        paymentInfo: PaymentInfo,
        onSuccess: (SellTicketsJSON) -> Unit,
        onNetworkError: () -> Unit,
        onError: (APIError) -> Unit
    ) {

        if (!InternetUtility.isConnected(context)) {
            onNetworkError()
            return
        }

        val buyer = paymentInfo.buyer
        val paymentType = paymentInfo.paymentString
        // Installments are sent as the string form of the value, not as a number.
        val installments = paymentInfo.installments.toString()
        // The basket is converted to the ticket list through the toTickets helper.
        val tickets = paymentInfo.basket.toTickets()
        val buyerDoc = paymentInfo.customerDocument
        val buyerName = paymentInfo.customerName
        val terminal = paymentInfo.terminal

        // The arguments are positional, so their order must match the SellTickets constructor;
        // otpCode may be null.
        val body = SellTickets(
            userToken,
            eventId,
            buyer,
            otpCode,
            paymentType,
            installments,
            buyerDoc,
            buyerName,
            tickets,
            terminal
        )

        service.sellTickets(
            body,
            { onSuccess(it) },
            {
                // The caller is notified before logging, so a failure while serialising or logging
                // cannot suppress the callback.
                onError(it)
                it.message
                try {
                    // The logged body is the full PaymentInfo, including buyer and customer
                    // fields, not the SellTickets request.
                    val bodyJson: String = Gson().toJson(paymentInfo)
                    LogHandler.logError(
                        it, "SellTickets", mapOf(
                            "eventId" to eventId,
                            "body" to bodyJson
                        )
                    )
                }catch (e: Exception){
                    // Swallowing the exception here keeps a serialisation or logging failure from
                    // escaping the service callback.
                    LogHandler.logError(e)
                }
            },
            { LogoutHandler.getInstance().logout(context, true, null) },
            {
                // This path reports onNetworkError to the caller, then logs.
                onNetworkError()
                try {
                    // Same logging as the API-error handler, using the value this handler
                    // receives.
                    val bodyJson: String = Gson().toJson(paymentInfo)
                    LogHandler.logError(
                        it, "SellTickets", mapOf(
                            "eventId" to eventId,
                            "body" to bodyJson
                        )
                    )
                }catch (e: Exception){
                    LogHandler.logError(e)
                }

            }
        )
    }
}
