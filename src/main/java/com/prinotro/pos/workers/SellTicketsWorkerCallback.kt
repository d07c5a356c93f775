/*
 * Receives the stages of a sale: a start, then one of a transaction id, a connection message, an
 * API error or checkout data.
 */
package com.prinotro.pos.workers

import com.prinotro.backstage.base.model.FlutterPOSCheckoutData
import com.prinotro.pos.model.PaymentInfo
import com.prinotro.sdk.errors.APIError

interface SellTicketsWorkerCallback {
    fun onStart()

    fun onSuccess(transactionId: String)

    fun onConnectionError(message: String, paymentInfo: PaymentInfo?)

    fun onError(error: APIError, paymentInfo: PaymentInfo?)

    fun onFlutterPOSSuccess(checkoutData: FlutterPOSCheckoutData)
}
