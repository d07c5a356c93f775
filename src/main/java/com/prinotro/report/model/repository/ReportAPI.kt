/*
 * Wraps the ReportService visits call. Success passes straight to the caller. API errors are
 * logged through LogHelper before onError runs. Connection errors go to onConnectionError, and the
 * last callback calls LogoutHandler's logout with this context.
 */
package com.prinotro.report.model.repository

import android.content.Context
import com.prinotro.backstage.base.ServiceManager
import com.prinotro.backstage.base.util.LogoutHandler
import com.prinotro.report.helpers.LogHelper
import com.prinotro.sdk.errors.APIError
import com.prinotro.sdk.model.request.VisitsReport
import com.prinotro.sdk.model.response.VisitsReportJSON
import com.prinotro.sdk.services.ReportService

class ReportAPI(private val context: Context) {

    private val logHelper: LogHelper = LogHelper

    /**
     * Fetched from ServiceManager again on each access instead of being cached.
     */
    private val api: ReportService
        get() = ServiceManager.getService().report

    fun getVisitsReport(request: VisitsReport,
                        onSuccess: (VisitsReportJSON) -> Unit,
                        onError: (APIError) -> Unit,
                        onConnectionError: () -> Unit) {
        // The arguments are, in order: the request, success, API error, connection error and
        // logout callbacks.
        api.getVisitsReport(
                request,
                onSuccess,
                { apiError ->
                    logHelper.logGetVisitsReport(context, request.eventId, request.userToken)
                    // Runs only after the request's eventId and userToken have been logged.
                    onError(apiError)
                },
                { onConnectionError() },
                { LogoutHandler.getInstance().logout(context, true, null) }
        )
    }

}
