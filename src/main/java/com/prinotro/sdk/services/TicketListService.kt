/*
 * Pages through the sale tickets of an event session, with optional filters by date, name, owner
 * and past sessions. getTicketList sends the request's fields and the client key, and parses the
 * answer as a ResponseDataPaged of Sale.GroupJSON. It files the returned call by callType so that
 * cancel can reach it later. A connection failure is turned into a message string before it
 * reaches the caller.
 */
package com.prinotro.sdk.services

import com.google.gson.reflect.TypeToken
import com.prinotro.sdk.PrinotroClient
import com.prinotro.sdk.base.BaseService
import com.prinotro.sdk.base.ResponseDataPaged
import com.prinotro.sdk.errors.APIError
import com.prinotro.sdk.model.response.Sale
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface TicketListAPI {

    /**
     * A null date or name leaves that filter out.
     */
    @GET("/events/{eventId}/sale/tickets")
    fun getTicketList(
        @Path("eventId") eventId: String,
        @Query("apikey") apikey: String,
        @Query("usertoken") userToken: String,
        @Query("sessionId") sessionId: String,
        @Query("date") date: String?,
        @Query("name") name: String?,
        @Query("hidePastSessions") hidePastSessions: Boolean,
        @Query("filterByName") filterByName: Boolean,
        @Query("filterByOwner") filterByOwner: Boolean,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int
    ): Call<String>
}

class TicketListService(client: PrinotroClient) : BaseService(client) {

    private val api = create(TicketListAPI::class.java)
    private var firstPageCall: Call<String>? = null
    private val pageCalls = mutableListOf<Call<String>>()

    /**
     * callType true marks a call of a paged download, which cancel(paged = true) stops.
     */
    fun getTicketList(
        callType: Boolean,
        params: com.prinotro.sdk.model.request.Sale.TicketList,
        success: (ResponseDataPaged<Sale.GroupJSON>) -> Unit,
        failure: (APIError) -> Unit,
        failureNoConnection: (String) -> Unit,
        failureAuthentication: () -> Unit
    ) {
        // params is written with the full request Sale name because the Sale imported here is the
        // response model. The failure lambda passes the Throwable's message, or its toString when
        // the message is null; for example, an exception whose message is "timeout" yields
        // "timeout".
        val call = api.getTicketList(
            params.eventId,
            client.key,
            params.userToken,
            params.sessionId,
            params.dateToFilter,
            params.nameToFilter,
            params.hidePastSessions,
            params.filterByName,
            params.filterByOwner,
            params.page,
            params.pageSize
        ).enqueue(
            object : TypeToken<ResponseDataPaged<Sale.GroupJSON>>() {}.type,
            success,
            failure,
            { failureNoConnection(it.message ?: it.toString()) },
            failureAuthentication
        )
        // A repeated non-paged call replaces firstPageCall, so only the latest one can still be
        // cancelled. Paged calls accumulate until cancel(true) clears the list.
        if (callType) pageCalls += call else firstPageCall = call
    }

    /**
     * Stops the single call, and with paged also the calls of the paged download.
     */
    fun cancel(paged: Boolean) {
        firstPageCall?.cancel()
        if (paged) {
            pageCalls.forEach { it.cancel() }
            pageCalls.clear()
        }
    }
}
