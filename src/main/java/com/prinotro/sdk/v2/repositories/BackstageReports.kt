/*
 * Reads a session's online entrance report. getEntranceReport passes the event, session and item
 * ids to the service, and responseParser parses the answer straight into EntranceReportJSON with
 * no envelope. Its ids are strings, unlike the Int ids of the other event calls.
 */
package com.prinotro.sdk.v2.repositories

import com.google.gson.reflect.TypeToken
import com.prinotro.sdk.PrinotroClient
import com.prinotro.sdk.v2.models.request.EntranceReport
import com.prinotro.sdk.v2.models.response.EntranceReportJSON
import com.prinotro.sdk.builders.ClientBuilder
import com.prinotro.sdk.builders.Host
import com.prinotro.sdk.builders.URLBuilder
import com.prinotro.sdk.v2.parses.responseParser
import com.prinotro.sdk.v2.parses.model.Result
import com.prinotro.sdk.v2.services.BackstageReportsService
import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

class BackstageReports(private val client: PrinotroClient) {

    private val service = Retrofit.Builder()
        .client(ClientBuilder(client).addRequestHeaders().build())
        .addConverterFactory(ScalarsConverterFactory.create())
        .baseUrl(URLBuilder(Host.API, client.environment, client.customPrefix).build())
        .build()
        .create(BackstageReportsService::class.java)

    /**
     * The answer has no envelope; a null item id asks for the whole session.
     */
    suspend fun getEntranceReport(
        dispatcher: CoroutineDispatcher,
        request: EntranceReport
    ): Result<EntranceReportJSON> = responseParser(
        dispatcher,
        object : TypeToken<EntranceReportJSON>() {}.type
    ) {
        // No apikey argument is passed here; the request carries only what ClientBuilder adds.
        service.getEntranceReport(request.eventId, request.sessionId, request.itemId)
    }
}
