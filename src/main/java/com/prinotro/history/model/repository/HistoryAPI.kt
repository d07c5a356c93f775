/*
 * Wraps the shared history service so that callers get check-in and transfer history as local
 * model lists through plain callbacks. Each call fetches the service from ServiceManager when it
 * runs and forwards the request. On success it maps the payload with the converter extensions. On
 * an API error it logs the ticket identifier and user token through LogHelper, then passes the
 * error on. Connection loss and token expiry go straight to the caller's callbacks. The Context is
 * used for check-in mapping and for both logging calls.
 */
package com.prinotro.history.model.repository

import android.content.Context
import com.prinotro.backstage.base.ServiceManager
import com.prinotro.history.helpers.LogHelper
import com.prinotro.history.helpers.toCheckinModel
import com.prinotro.history.helpers.toTransferModel
import com.prinotro.history.model.data.Checkin
import com.prinotro.history.model.data.Transfer
import com.prinotro.sdk.errors.APIError
import com.prinotro.sdk.model.request.CheckinHistory
import com.prinotro.sdk.model.request.TransferHistory
import com.prinotro.sdk.services.HistoryService

class HistoryAPI(val context: Context) {
    
    private val logHelper = LogHelper

    /**
     * The service is looked up on every call rather than cached, so each request uses whatever
     * ServiceManager.getService() returns at that moment.
     */
    private fun api(): HistoryService {
        return ServiceManager.getService().history
    }

    fun getCheckinHistory(
        request: CheckinHistory,
        onSuccess: (response: List<Checkin>) -> Unit,
        onError: (error: APIError) -> Unit,
        onConnectionError: () -> Unit,
        onTokenExpired: () -> Unit
    ) {
        // Only the error branch logs, and it logs before calling onError. onTokenExpired is handed
        // over as the refresh flow itself, so the service calls the caller's callback directly.
        api().getTicketCheckinHistory(request,
            success = {
                onSuccess.invoke(it.toCheckinModel(context))
            },
            error = {
                logHelper.logGetCheckinHistory(context, request.ticketCode, request.userToken)
                onError.invoke(it)
            },
            connectionError = {
                onConnectionError.invoke()
            },
            refreshTokenFlow = onTokenExpired
        )
    }

    fun getTransferHistory(
        request: TransferHistory,
        onSuccess: (response: List<Transfer>) -> Unit,
        onError: (error: APIError) -> Unit,
        onConnectionError: () -> Unit,
        onTokenExpired: () -> Unit
    ) {
        // This follows the same flow as the check-in call, but the transfer mapping takes no
        // Context and the log is keyed on ticketId instead of ticketCode.
        api().getTicketTransferHistory(request,
            success = {
                onSuccess.invoke(it.toTransferModel())
            },
            error = {
                logHelper.logGetTransferHistory(context, request.ticketId, request.userToken)
                onError.invoke(it)
            },
            connectionError = {
                onConnectionError.invoke()
            },
            refreshTokenFlow = onTokenExpired
        )
    }
}
