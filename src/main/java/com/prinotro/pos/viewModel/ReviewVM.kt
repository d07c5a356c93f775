/*
 * Drives a review-and-pay step by totalling the basket and passing the sale to a
 * SellTicketsWorker. setData must come first, because it creates the worker and stores the event
 * id and PaymentInfo that sellTickets, getTerminalInfos and parseResult all read.
 */
package com.prinotro.pos.viewModel

import android.app.Application
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.prinotro.backstage.base.base.BaseViewModel
import com.prinotro.backstage.base.util.PreferencesHelper
import com.prinotro.pos.model.PaymentInfo
import com.prinotro.pos.workers.SellTicketsWorker
import com.prinotro.pos.workers.SellTicketsWorkerCallback
import kotlin.math.roundToLong

class ReviewVM(app: Application) : BaseViewModel(app) {

    private lateinit var eventId: String
    private lateinit var info: PaymentInfo
    /**
     * Read once when the view model is built, so every sale from this instance sends the same
     * token.
     */
    private val userToken: String = PreferencesHelper.getToken(app)

    private lateinit var sellTicketsWorker: SellTicketsWorker

    fun setData(
        activity: AppCompatActivity,
        eventId: String,
        info: PaymentInfo,
        callback: SellTicketsWorkerCallback
    ) {
        this.sellTicketsWorker = SellTicketsWorker(activity, callback)
        this.eventId = eventId
        this.info = info
    }

    fun sellTickets(otpCode: String?, bypassPDV: Boolean) {
        // Each line is price × 100 × quantity rounded on its own, then summed; a price of 12.5
        // with quantity 3 adds 3750.
        var totalPrice: Long = 0
        info.basket.forEach {
            totalPrice = totalPrice + ((it.price * 100) * it.quantity).roundToLong()
        }
        sellTicketsWorker.sellTickets(
            totalPrice,
            eventId,
            userToken,
            otpCode,
            bypassPDV,
            info
        )
    }

    fun getTerminalInfos() {
        // The result is written into the shared PaymentInfo, so a later sellTickets call sends
        // that terminal along with the rest of info.
        sellTicketsWorker.getTerminalInfos {
            info.terminal = it
        }
    }

    fun parseResult(data: Intent?) {
        sellTicketsWorker.parseResult(data)
    }
}
