/*
 * Fetches an event's check-in report threshold. getThreshold sends the event id with the client
 * key as apikey and parses the bare answer into ThresholdJSON through responseParser.
 * responseParser wraps parse, HTTP and connection errors in the returned Result.
 */
package com.prinotro.sdk.v2.repositories

import com.google.gson.reflect.TypeToken
import com.prinotro.sdk.PrinotroClient
import com.prinotro.sdk.v2.models.request.CheckinThreshold
import com.prinotro.sdk.v2.models.response.ThresholdJSON
import com.prinotro.sdk.builders.ClientBuilder
import com.prinotro.sdk.builders.Host
import com.prinotro.sdk.builders.URLBuilder
import com.prinotro.sdk.v2.parses.responseParser
import com.prinotro.sdk.v2.parses.model.Result
import com.prinotro.sdk.v2.services.CheckinReportThresholdService
import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

class CheckinReportThreshold(private val client: PrinotroClient) {

    private val service = Retrofit.Builder()
        .client(ClientBuilder(client).addRequestHeaders().build())
        .addConverterFactory(ScalarsConverterFactory.create())
        .baseUrl(URLBuilder(Host.API, client.environment, client.customPrefix).build())
        .build()
        .create(CheckinReportThresholdService::class.java)

    /**
     * The answer has no envelope.
     */
    suspend fun getThreshold(
        dispatcher: CoroutineDispatcher,
        request: CheckinThreshold
    ): Result<ThresholdJSON> = responseParser(
        dispatcher,
        object : TypeToken<ThresholdJSON>() {}.type
    ) {
        // Only the event id is sent, so the threshold is per event, not per session.
        service.getThreshold(request.eventId, client.key)
    }
}
