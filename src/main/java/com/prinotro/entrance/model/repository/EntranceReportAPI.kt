/*
 * Fetches an entrance report by mapping the app's request model to the v2 request, which carries
 * event, session and item ids, and running it on Dispatchers.IO.
 */
package com.prinotro.entrance.model.repository

import com.prinotro.backstage.base.ServiceManager
import com.prinotro.sdk.model.request.EntranceReport
import com.prinotro.sdk.v2.models.response.EntranceReportJSON
import com.prinotro.sdk.v2.parses.model.Result
import com.prinotro.sdk.v2.repositories.BackstageReports
import com.prinotro.sdk.v2.models.request.EntranceReport as EntranceReportRequest

import kotlinx.coroutines.Dispatchers

class EntranceReportAPI {

    /**
     * This getter reads ServiceManager on every access, so each call uses whichever service is
     * current at that moment.
     */
    private val v2: BackstageReports
        get() = ServiceManager.service.v2.backstageReports

    suspend fun getReport(request: EntranceReport): Result<EntranceReportJSON> =
        v2.getEntranceReport(
            Dispatchers.IO,
            EntranceReportRequest(
                request.eventId,
                request.sessionId,
                request.itemId
            )
        )
}
