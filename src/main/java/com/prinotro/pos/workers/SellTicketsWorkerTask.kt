/*
 * Defines the sale operations a worker offers. getTerminalInfos and parseResult have empty default
 * bodies, so an implementer that does not override them does nothing, and getTerminalInfos then
 * never calls onSuccess.
 */
package com.prinotro.pos.workers

import android.content.Intent
import com.prinotro.backstage.base.model.PaymentType
import com.prinotro.pos.model.PaymentInfo
import com.prinotro.sdk.model.request.POSTerminal

interface SellTicketsWorkerTask {
    fun getTerminalDataSync(): POSTerminal

    fun getTerminalInfos(onSuccess: (data: POSTerminal) -> Unit): Unit {}

    fun sellTicketsOnFlutterPOS(totalPrice: Long,
                                eventId: String,
                                paymentType: PaymentType,
                                installments: Int)

    fun sellTickets(totalPrice: Long,
                    eventId: String,
                    userToken: String,
                    otpCode: String?,
                    bypassPDV: Boolean,
                    paymentInfo: PaymentInfo)

    fun parseResult(data: Intent?) {}
}
