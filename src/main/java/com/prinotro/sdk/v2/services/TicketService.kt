package com.prinotro.sdk.v2.services

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TicketService {

    /**
     * A null session id asks for the tickets of every session.
     */
    @GET("/events/{eventId}/tickets")
    suspend fun getEventTickets(
        @Path("eventId") eventId: Int,
        @Query("sessionId") sessionId: Int?,
        @Query("apikey") apikey: String
    ): Response<String>
}
