/*
 * Reads an event's ticket-transfer settings. getEventAttributes puts the event id in the path and
 * the client key in the apikey query. responseParser then parses the String answer as a
 * PrinotroResponse of EventAttributesJSON on the given dispatcher. A non-2xx answer becomes a
 * failure with the error body's code, and a 401 becomes tokenExpired.
 */
package com.prinotro.sdk.v2.repositories

import com.google.gson.reflect.TypeToken
import com.prinotro.sdk.PrinotroClient
import com.prinotro.sdk.v2.models.base.PrinotroResponse
import com.prinotro.sdk.v2.models.request.EventAttributes
import com.prinotro.sdk.v2.models.response.eventAttributes.EventAttributesJSON
import com.prinotro.sdk.builders.ClientBuilder
import com.prinotro.sdk.builders.Host
import com.prinotro.sdk.builders.URLBuilder
import com.prinotro.sdk.v2.parses.responseParser
import com.prinotro.sdk.v2.parses.model.Result
import com.prinotro.sdk.v2.services.EventDetailsService
import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

class EventDetails(private val client: PrinotroClient) {

    /**
     * One Retrofit service per instance, answering raw Strings for responseParser.
     */
    private val service = Retrofit.Builder()
        .client(ClientBuilder(client).addRequestHeaders().build())
        .addConverterFactory(ScalarsConverterFactory.create())
        .baseUrl(URLBuilder(Host.API, client.environment, client.customPrefix).build())
        .build()
        .create(EventDetailsService::class.java)

    suspend fun getEventAttributes(
        dispatcher: CoroutineDispatcher,
        request: EventAttributes
    ): Result<PrinotroResponse<EventAttributesJSON>> = responseParser(
        dispatcher,
        object : TypeToken<PrinotroResponse<EventAttributesJSON>>() {}.type
    ) {
        service.getEventAttributes(request.eventId, client.key)
    }
}
