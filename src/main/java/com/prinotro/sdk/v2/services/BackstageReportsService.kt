/*
 * Declares one Retrofit call that fetches the entrance report for an event session, with both ids
 * placed in the path, as a raw string.
 */
package com.prinotro.sdk.v2.services

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface BackstageReportsService {

    /**
     * Retrofit leaves ticket_group_id out of the query when groupId is null.
     */
    @GET("/api/event/{eventId}/session/{sessionId}/report/entrance")
    suspend fun getEntranceReport(
        @Path("eventId") eventId: String,
        @Path("sessionId") sessionId: String,
        @Query("ticket_group_id") groupId: String?
    ): Response<String>
}
