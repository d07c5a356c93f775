/*
 * Retrofit endpoints for event search and attribute updates. Both return the raw body as a String,
 * which the Event repository hands to responseParser.
 */
package com.prinotro.sdk.v2.services

import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The paths start with a slash, so Retrofit resolves them from the base URL's host root and drops
 * any path on it.
 */
interface EventService {

    /**
     * A null size or offset leaves that parameter out.
     */
    @GET("/events/search")
    suspend fun getProducerEventList(
        @Query("apikey") apikey: String,
        @Query("size") size: Int?,
        @Query("from") from: String?,
        @Query("orderBy") orderBy: String,
        @Query("offset") offset: Int?
    ): Response<String>

    /**
     * The body holds the attributes to change.
     */
    @PUT("/events/{eventId}/attributes")
    suspend fun updateEventAttributes(
        @Path("eventId") eventId: Int,
        @Query("apikey") apikey: String,
        @Body body: RequestBody
    ): Response<String>
}
