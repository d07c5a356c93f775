/*
 * Reads three report views of an event: visits over a date range, a session dashboard, and a
 * session's sales timeline. Each method copies its request's fields into the matching GET, along
 * with the client key and the user token. It then parses the body into its JSON model through a
 * TypeToken. Each one maps the Throwable-taking failure slot to a connectionError callback that
 * takes no argument. No call is stored, so none can be cancelled here.
 */
package com.prinotro.sdk.services

import com.google.gson.reflect.TypeToken
import com.prinotro.sdk.PrinotroClient
import com.prinotro.sdk.base.BaseService
import com.prinotro.sdk.errors.APIError
import com.prinotro.sdk.model.request.SalesTimeline
import com.prinotro.sdk.model.request.SessionDashboard
import com.prinotro.sdk.model.request.VisitsReport
import com.prinotro.sdk.model.response.SalesTimelineJSON
import com.prinotro.sdk.model.response.SessionDashboardJSON
import com.prinotro.sdk.model.response.VisitsReportJSON
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface ReportAPI {

    /**
     * from and to are non-null Strings and are sent as given; their format comes from the request
     * object and is not checked here.
     */
    @GET("/events/{eventId}/reports/visits")
    fun getVisitsReport(
        @Path("eventId") eventId: String,
        @Query("apikey") apikey: String,
        @Query("usertoken") userToken: String,
        @Query("from") from: String,
        @Query("to") to: String
    ): Call<String>

    /**
     * A null channel (all channels) leaves the parameter out.
     */
    @GET("/events/{eventId}/sessions/{sessionId}/dashboard")
    fun getSessionDashboard(
        @Path("eventId") eventId: String,
        @Path("sessionId") sessionId: String,
        @Query("apikey") apikey: String,
        @Query("usertoken") userToken: String,
        @Query("channel") channel: String?
    ): Call<String>

    /**
     * from and to are required, as in the visits report. channel is nullable, so it is dropped
     * from the query when null, as on the dashboard.
     */
    @GET("/events/{eventId}/sessions/{sessionId}/timeline")
    fun getSalesTimeline(
        @Path("eventId") eventId: String,
        @Path("sessionId") sessionId: String,
        @Query("apikey") apikey: String,
        @Query("usertoken") userToken: String,
        @Query("from") from: String,
        @Query("to") to: String,
        @Query("channel") channel: String?
    ): Call<String>
}

class ReportService(client: PrinotroClient) : BaseService(client) {

    private val api = create(ReportAPI::class.java)

    fun getVisitsReport(
        request: VisitsReport,
        success: (VisitsReportJSON) -> Unit,
        error: (APIError) -> Unit,
        connectionError: () -> Unit,
        tokenExpired: () -> Unit
    ) {
        // The arguments are positional (eventId, key, token, from, to). Because from and to are
        // both Strings, swapping them would still compile.
        api.getVisitsReport(request.eventId, client.key, request.userToken, request.from, request.to)
            .enqueue(
                object : TypeToken<VisitsReportJSON>() {}.type,
                success,
                error,
                { connectionError() },
                tokenExpired
            )
    }

    fun getSessionDashboard(
        request: SessionDashboard,
        success: (SessionDashboardJSON) -> Unit,
        error: (APIError) -> Unit,
        connectionError: () -> Unit,
        tokenExpired: () -> Unit
    ) {
        api.getSessionDashboard(
            request.eventId,
            request.sessionId,
            client.key,
            request.userToken,
            request.channel
        ).enqueue(
            object : TypeToken<SessionDashboardJSON>() {}.type,
            success,
            error,
            { connectionError() },
            tokenExpired
        )
    }

    fun getSalesTimeline(
        request: SalesTimeline,
        success: (SalesTimelineJSON) -> Unit,
        error: (APIError) -> Unit,
        connectionError: () -> Unit,
        tokenExpired: () -> Unit
    ) {
        // The seven arguments follow the interface's order. eventId and sessionId are both
        // Strings, so the compiler does not check their order.
        api.getSalesTimeline(
            request.eventId,
            request.sessionId,
            client.key,
            request.userToken,
            request.from,
            request.to,
            request.channel
        ).enqueue(
            object : TypeToken<SalesTimelineJSON>() {}.type,
            success,
            error,
            { connectionError() },
            tokenExpired
        )
    }
}
