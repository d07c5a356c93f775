/*
 * Carries out a ticket sale for a POS screen and reports each stage to an optional callback; when
 * the callback is null, every report is skipped. sellTickets calls onStart, then hands the request
 * to SellTicketsAPI and maps its success, connection-failure and error outcomes to onSuccess,
 * onConnectionError or onError. sellTicketsOnFlutterPOS reports onStart and then
 * onFlutterPOSSuccess at once, without making any request.
 */
package com.prinotro.pos.workers

import androidx.appcompat.app.AppCompatActivity
import com.prinotro.backstage.base.ServiceManager
import com.prinotro.backstage.base.model.FlutterPOSCheckoutData
import com.prinotro.backstage.base.model.PaymentType
import com.prinotro.pos.R
import com.prinotro.pos.helpers.POSErrors
import com.prinotro.pos.model.PaymentInfo
import com.prinotro.pos.repository.SellTicketsAPI
import com.prinotro.sdk.model.request.POSTerminal

class SellTicketsWorker(
        val context: AppCompatActivity,
        private val callback: SellTicketsWorkerCallback?) : SellTicketsWorkerTask {

    /**
     * Built once per worker from the shared pos service and this activity.
     */
    private val sellTicketsAPI = SellTicketsAPI(ServiceManager.getService().pos, context)

    override fun getTerminalDataSync(): POSTerminal {
        return POSTerminal()
    }

    override fun sellTickets(totalPrice: Long,
                             eventId: String,
                             userToken: String,
                             otpCode: String?,
                             bypassPDV: Boolean,
                             paymentInfo: PaymentInfo) {

        callback?.onStart()
        sellTicketsAPI.sell(eventId, userToken, otpCode, paymentInfo,
                { data ->
                    if (data.transactionStatus.transactionId.isEmpty()) {
                        val posError = POSErrors.getError(1, context)
                        callback?.onError(posError, paymentInfo)
                    } else {
                        val id = data.transactionStatus.transactionId
                        callback?.onSuccess(id)
                    }
                },
                {
                    // Connection failures carry a localized message instead of an APIError.
                    callback?.onConnectionError(
                            context.getString(R.string.no_connection_error), paymentInfo)
                },
                {error ->
                    callback?.onError(
                            error, paymentInfo)
                });
    }

    override fun sellTicketsOnFlutterPOS(totalPrice: Long,
                                         eventId: String,
                                         paymentType: PaymentType,
                                         installments: Int) {

        callback?.onStart()

        val defaultError = context.getString(R.string.pos_default_error_message)
        val data = FlutterPOSCheckoutData(defaultError)
        callback?.onFlutterPOSSuccess(data)
    }
}
