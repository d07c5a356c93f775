/*
 * Wraps the TransactionService report call. Success goes directly to the caller, while API errors
 * are first logged with the request's eventId and userToken. Connection errors go to
 * onConnectionError, and the final callback logs out through LogoutHandler with this context.
 */
package com.prinotro.report.model.repository

import android.content.Context
import com.prinotro.backstage.base.ServiceManager
import com.prinotro.backstage.base.util.LogoutHandler
import com.prinotro.report.helpers.LogHelper
import com.prinotro.sdk.errors.APIError
import com.prinotro.sdk.model.request.TransactionReport
import com.prinotro.sdk.model.response.TransactionReportJSON
import com.prinotro.sdk.services.TransactionService

class TransactionAPI(private val context: Context) {

    private val logHelper: LogHelper = LogHelper

    /**
     * Fetched from ServiceManager again on each access instead of being cached.
     */
    private val api: TransactionService
        get() = ServiceManager.getService().transaction

    fun getTransactionReport(
        request: TransactionReport,
        onSuccess: (TransactionReportJSON) -> Unit,
        onError: (APIError) -> Unit,
        onConnectionError: () -> Unit) {
        api.getTransactionReport(
            request,
            onSuccess,
            { apiError ->
                logHelper.logGetTransactionReport(context, request.eventId, request.userToken)
                // The failure is logged first and then handed to the caller's onError.
                onError(apiError)
            },
            { onConnectionError() },
            { LogoutHandler.getInstance().logout(context, true, null) }
        )
    }
}
