/*
 * Retrofit endpoint for an event's check-in report threshold, answering the raw body as a String.
 */
package com.prinotro.sdk.v2.services

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CheckinReportThresholdService {

    @GET("/events/{eventId}/checkin-report/threshold")
    suspend fun getThreshold(
        @Path("eventId") eventId: Int,
        @Query("apikey") apikey: String
    ): Response<String>
}
