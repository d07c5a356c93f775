/*
 * Fetches the tickets of one event session: a Retrofit TicketService is called with the event id,
 * session id and client key, and responseParser runs it on the given dispatcher and returns the
 * decoded list wrapped in a Result.
 */
package com.prinotro.sdk.v2.repositories

import com.google.gson.reflect.TypeToken
import com.prinotro.sdk.PrinotroClient
import com.prinotro.sdk.builders.ClientBuilder
import com.prinotro.sdk.builders.Host
import com.prinotro.sdk.builders.URLBuilder
import com.prinotro.sdk.v2.models.base.PrinotroResponse
import com.prinotro.sdk.v2.models.request.EventTickets
import com.prinotro.sdk.v2.models.response.EventTicketJSON
import com.prinotro.sdk.v2.parses.responseParser
import com.prinotro.sdk.v2.parses.model.Result
import com.prinotro.sdk.v2.services.TicketService
import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

class Ticket(client: PrinotroClient) {

    /**
     * Every request goes through the ClientBuilder HTTP client with addRequestHeaders applied,
     * against the API host for the client's environment and prefix.
     */
    private val service = Retrofit.Builder()
        .client(ClientBuilder(client).addRequestHeaders().build())
        .addConverterFactory(ScalarsConverterFactory.create())
        .baseUrl(URLBuilder(Host.API, client.environment, client.customPrefix).build())
        .build()
        .create(TicketService::class.java)

    private val client = client

    suspend fun getEventTickets(
        dispatcher: CoroutineDispatcher,
        request: EventTickets
    ): Result<PrinotroResponse<List<EventTicketJSON>>> {
        // An anonymous TypeToken subclass preserves the nested generics, including the list
        // element type, for responseParser.
        val objectType =
            object : TypeToken<PrinotroResponse<List<EventTicketJSON>>>() {}.type
        return responseParser(dispatcher, objectType) {
            service.getEventTickets(request.eventId, request.sessionId, client.key)
        }
    }

}
