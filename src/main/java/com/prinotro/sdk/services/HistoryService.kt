/*
 * Reads two histories of one ticket, its check-ins and its transfers, each through a GET that
 * carries the client key and the caller's user token. Both methods parse the answer into a list.
 * Both also adapt the Throwable-taking failure slot to a connectionError callback that takes no
 * argument. Neither method keeps its call, so neither can be cancelled from here.
 */
package com.prinotro.sdk.services

import com.google.gson.reflect.TypeToken
import com.prinotro.sdk.PrinotroClient
import com.prinotro.sdk.base.BaseService
import com.prinotro.sdk.errors.APIError
import com.prinotro.sdk.model.request.CheckinHistory
import com.prinotro.sdk.model.request.TransferHistory
import com.prinotro.sdk.model.response.CheckinHistoryJSON
import com.prinotro.sdk.model.response.TransferHistoryItemJSON
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface HistoryAPI {

    /**
     * Check-ins are looked up by the ticket code and transfers below by the ticket id, so using
     * both calls needs both identifiers.
     */
    @GET("/tickets/{ticketCode}/checkins")
    fun getTicketCheckinHistory(
        @Path("ticketCode") ticketCode: String,
        @Query("apikey") apikey: String,
        @Query("usertoken") userToken: String
    ): Call<String>

    @GET("/tickets/{ticketId}/transfers")
    fun getTicketTransferHistory(
        @Path("ticketId") ticketId: String,
        @Query("apikey") apikey: String,
        @Query("usertoken") userToken: String
    ): Call<String>
}

class HistoryService(client: PrinotroClient) : BaseService(client) {

    private val api = create(HistoryAPI::class.java)

    fun getTicketCheckinHistory(
        request: CheckinHistory,
        success: (List<CheckinHistoryJSON>) -> Unit,
        error: (APIError) -> Unit,
        connectionError: () -> Unit,
        refreshTokenFlow: () -> Unit
    ) {
        // The TypeToken subclass keeps List<CheckinHistoryJSON> as the parse target, so Gson
        // builds typed items rather than plain maps.
        api.getTicketCheckinHistory(request.ticketCode, client.key, request.userToken).enqueue(
            object : TypeToken<List<CheckinHistoryJSON>>() {}.type,
            success,
            error,
            { connectionError() },
            refreshTokenFlow
        )
    }

    /**
     * The last entry of the list is the buyer.
     */
    fun getTicketTransferHistory(
        request: TransferHistory,
        success: (List<TransferHistoryItemJSON>) -> Unit,
        error: (APIError) -> Unit,
        connectionError: () -> Unit,
        refreshTokenFlow: () -> Unit
    ) {
        api.getTicketTransferHistory(request.ticketId, client.key, request.userToken).enqueue(
            object : TypeToken<List<TransferHistoryItemJSON>>() {}.type,
            success,
            error,
            { connectionError() },
            refreshTokenFlow
        )
    }
}
