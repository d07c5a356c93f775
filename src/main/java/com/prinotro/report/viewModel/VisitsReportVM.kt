/*
 * Fetches a visits report and, once it succeeds, fetches the transaction report for the same event
 * and user. The two results are merged into report rows plus a per-day summary for onSuccess. An
 * API error at either step is logged and passed to onError, and connection failures go straight to
 * onConnectionError.
 */
package com.prinotro.report.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.prinotro.backstage.base.trackers.LogHandler
import com.prinotro.report.helpers.toModel
import com.prinotro.report.helpers.visitsReportModel
import com.prinotro.report.model.data.ReportVisits
import com.prinotro.report.model.data.VisitsSummary
import com.prinotro.report.model.repository.ReportAPI
import com.prinotro.report.workers.TransactionWorker
import com.prinotro.sdk.errors.APIError
import com.prinotro.sdk.model.request.TransactionReport
import com.prinotro.sdk.model.request.VisitsReport

/**
 * View Model for Report data
 */
class VisitsReportVM(
    application: Application
) : AndroidViewModel(application) {

    private val reportApi = ReportAPI(application)
    internal val transactionWorker = TransactionWorker(application)

    /**
     * Request Visits Report from API
     * @see VisitsReport
     */
    fun getVisitsReport(
        request: VisitsReport,
        onSuccess: (List<ReportVisits>, List<VisitsSummary>) -> Unit,
        onError: (APIError) -> Unit,
        onConnectionError: () -> Unit,
    ) {
        reportApi.getVisitsReport(request, { response ->

            val transactionReport = TransactionReport(request.eventId.toInt(), request.userToken)
            // The transaction request starts only inside the visits success callback, because the
            // rows need both response.total and the approved count. A count that is not an integer
            // string becomes 0, so "12" yields 12 and "" yields 0.
            transactionWorker.getTransactionReport(
                transactionReport,
                { approvedReport ->
                    onSuccess(
                        visitsReportModel(response.total, approvedReport.toIntOrNull() ?: 0),
                        response.summaryByDay?.toModel() ?: emptyList()
                    )
                },
                {
                    LogHandler.logError(it)
                    onError(it)

                },
                onConnectionError
            )
        },
            {
                // A visits request error ends the chain here, so no transaction request is made.
                LogHandler.logError(it)
                onError(it)
            },
            onConnectionError
        )
    }


}
