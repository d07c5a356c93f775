/*
 * Event calls of the v2 API. getProducerEventList pages through the producer's events, and
 * updateEventAttributes changes an event's transfer flags. Both return a ResponseHits of
 * SearchEventsJSON. Each call runs through responseParser on the given dispatcher, which turns the
 * raw String answer into a Result.
 */
package com.prinotro.sdk.v2.repositories

import com.google.gson.reflect.TypeToken
import com.prinotro.sdk.PrinotroClient
import com.prinotro.sdk.base.jsonBody
import com.prinotro.sdk.v2.models.base.ResponseHits
import com.prinotro.sdk.v2.models.request.SearchEvents
import com.prinotro.sdk.v2.models.request.UpdateAttributes
import com.prinotro.sdk.v2.models.response.searchEvents.SearchEventsJSON
import com.prinotro.sdk.builders.ClientBuilder
import com.prinotro.sdk.builders.Host
import com.prinotro.sdk.builders.URLBuilder
import com.prinotro.sdk.v2.parses.responseParser
import com.prinotro.sdk.v2.parses.model.Result
import com.prinotro.sdk.v2.services.EventService
import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

class Event(private val client: PrinotroClient) {

    private val service = Retrofit.Builder()
        .client(ClientBuilder(client).addRequestHeaders().build())
        .addConverterFactory(ScalarsConverterFactory.create())
        .baseUrl(URLBuilder(Host.API, client.environment, client.customPrefix).build())
        .build()
        .create(EventService::class.java)

    /**
     * An offset of 0, the SearchEvents default, marks the probe request. Size and offset pass
     * through as given, so nulls leave them out of the query.
     */
    suspend fun getProducerEventList(
        dispatcher: CoroutineDispatcher,
        request: SearchEvents
    ): Result<ResponseHits<SearchEventsJSON>> = responseParser(
        dispatcher,
        object : TypeToken<ResponseHits<SearchEventsJSON>>() {}.type
    ) {
        service.getProducerEventList(
            client.key,
            request.size,
            request.from,
            request.orderBy,
            request.offset
        )
    }

    /**
     * Only the attributes travel in the body; the event id goes in the path.
     */
    suspend fun updateEventAttributes(
        dispatcher: CoroutineDispatcher,
        request: UpdateAttributes
    ): Result<ResponseHits<SearchEventsJSON>> = responseParser(
        dispatcher,
        object : TypeToken<ResponseHits<SearchEventsJSON>>() {}.type
    ) {
        // The one-key map nests the attributes under "attributes" instead of sending the bare
        // object.
        service.updateEventAttributes(
            request.eventId,
            client.key,
            jsonBody(mapOf("attributes" to request.attributes))
        )
    }
}
