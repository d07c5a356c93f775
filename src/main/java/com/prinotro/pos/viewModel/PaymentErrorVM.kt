/*
 * Retries a failed ticket sale. setData builds a SellTicketsWorker around the activity and
 * callback and stores the token, event and payment info, which retryAPISale then passes back to
 * the worker.
 */
package com.prinotro.pos.viewModel

import android.app.Application
import androidx.appcompat.app.AppCompatActivity
import com.prinotro.backstage.base.base.BaseViewModel
import com.prinotro.pos.model.PaymentInfo
import com.prinotro.pos.workers.SellTicketsWorker
import com.prinotro.pos.workers.SellTicketsWorkerCallback

open class PaymentErrorVM(open val app: Application) : BaseViewModel(app) {

    companion object {
        const val TAG = "Payment error"
    }

    /**
     * All four fields are lateinit and set together in setData, so calling retryAPISale before
     * setData throws UninitializedPropertyAccessException.
     */
    private lateinit var sellTicketsWorker: SellTicketsWorker
    private lateinit var userToken: String
    private lateinit var eventId: String
    private lateinit var info: PaymentInfo

    /**
     * Each call replaces the worker with a new one built for the given activity and callback.
     */
    fun setData(activity: AppCompatActivity, userToken:String, eventId: String, info: PaymentInfo, callback: SellTicketsWorkerCallback) {
        sellTicketsWorker = SellTicketsWorker(activity, callback)
        this.userToken = userToken
        this.eventId = eventId
        this.info = info
    }

    fun retryAPISale(otpCode: String?) {
        // The retry always sends totalPrice 0 and bypassPDV true, together with the stored
        // token, event and payment info. otpCode may be null.
        sellTicketsWorker.sellTickets(
                totalPrice = 0L,
                eventId = eventId,
                userToken = userToken,
                otpCode = otpCode,
                bypassPDV = true,
                paymentInfo = info
        )
    }


}
