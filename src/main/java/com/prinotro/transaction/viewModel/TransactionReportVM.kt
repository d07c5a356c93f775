/*
 * Requests a transaction report and hands both the report rows and the summary rows directly to
 * the caller's onSuccess, keeping no state of its own. Only the error path is wrapped, so each
 * APIError is logged before it reaches onError. Connection and token-expiry callbacks pass through
 * untouched.
 */
package com.prinotro.transaction.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.prinotro.backstage.base.trackers.LogHandler
import com.prinotro.sdk.errors.APIError
import com.prinotro.sdk.model.request.TransactionReport
import com.prinotro.transaction.model.data.Report
import com.prinotro.transaction.model.data.SummaryReport
import com.prinotro.transaction.model.repository.TransactionsAPI

class TransactionReportVM(application: Application) : AndroidViewModel(application) {

    private val api = TransactionsAPI(application)

    fun getTransactionReport(
            request: TransactionReport,
            onSuccess: (List<Report>, List<SummaryReport>) -> Unit,
            onError: (APIError) -> Unit,
            onConnectionError: () -> Unit,
            onTokenExpired: () -> Unit
    ) {
        api.getTransactionReport(
                request,
                onSuccess,
                {
                    LogHandler.logError(it)
                    onError(it)
                },
                onConnectionError,
                onTokenExpired
        )
    }

}
