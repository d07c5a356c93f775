/*
 * Holds a SellTicketsWorker and the payment data for a Flutter POS sale. setData must run first
 * because both are lateinit, and the other methods just delegate to the worker.
 */
package com.prinotro.pos.viewModel

import android.app.Application
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.prinotro.backstage.base.base.BaseViewModel
import com.prinotro.backstage.base.model.FlutterPOSPaymentData
import com.prinotro.pos.workers.SellTicketsWorker
import com.prinotro.pos.workers.SellTicketsWorkerCallback

class FlutterPOSPaymentActivityVM(app: Application) : BaseViewModel(app) {

    private lateinit var sellTicketsWorker: SellTicketsWorker
    private lateinit var info: FlutterPOSPaymentData
    private var eventId: String? = null

    fun setData(activity: AppCompatActivity, info: FlutterPOSPaymentData, callback: SellTicketsWorkerCallback) {
        sellTicketsWorker = SellTicketsWorker(activity, callback)
        this.info = info
    }

    /**
     * The total, event, payment type and installments all come from the info given to setData.
     */
    fun sellTickets() = sellTicketsWorker.sellTicketsOnFlutterPOS(
        info.total, info.eventId, info.paymentType, info.installments
    )

    fun getTerminalInfos() = sellTicketsWorker.getTerminalDataSync()

    fun parseResult(data: Intent?) = sellTicketsWorker.parseResult(data)
}
