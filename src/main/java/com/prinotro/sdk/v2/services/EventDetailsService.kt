/*
 * Retrofit endpoint reading an event's attributes by path id with the apikey query.
 */
package com.prinotro.sdk.v2.services

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface EventDetailsService {

    @GET("/events/{eventId}/attributes")
    suspend fun getEventAttributes(
        @Path("eventId") eventId: Int,
        @Query("apikey") apikey: String
    ): Response<String>
}
