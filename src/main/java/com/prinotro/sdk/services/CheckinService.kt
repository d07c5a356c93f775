/*
 * Posts ticket check-ins for an event and sorts the per-ticket answers. checkin and singleCheckin
 * both build the same call through send and parse a list of GuestCheckinJSON with one shared type.
 * Batch calls collect in checkinCalls for cancelCheckin, while singleCheckinCall holds only the
 * latest single call.
 */
package com.prinotro.sdk.services

import com.google.gson.reflect.TypeToken
import com.prinotro.sdk.PrinotroClient
import com.prinotro.sdk.base.BaseService
import com.prinotro.sdk.errors.APIError
import com.prinotro.sdk.model.request.CheckinRequest
import com.prinotro.sdk.model.response.CheckinStatus
import com.prinotro.sdk.model.response.GuestCheckinJSON
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface CheckinAPI {

    @POST("/events/{eventId}/checkin")
    fun checkin(
        @Path("eventId") eventId: String,
        @Query("apikey") apikey: String,
        @Query("usertoken") userToken: String,
        @Body body: RequestBody
    ): Call<String>
}

class CheckinService(client: PrinotroClient) : BaseService(client) {

    private val api = create(CheckinAPI::class.java)
    private val checkinCalls = mutableListOf<Call<String>>()
    private var singleCheckinCall: Call<String>? = null

    fun cancelCheckin() {
        // Cancels every batch call started since the last cancel, then empties the list.
        checkinCalls.forEach { it.cancel() }
        checkinCalls.clear()
    }

    fun cancelSingleCheckin() {
        // Cancels only the most recent single call, and the field still holds that call
        // afterwards.
        singleCheckinCall?.cancel()
    }

    /**
     * The answer holds one entry per ticket: the updated ones go to onSuccess, the others to
     * onFail.
     */
    fun checkin(
        request: CheckinRequest,
        onSuccess: (List<GuestCheckinJSON>) -> Unit,
        onFail: (List<GuestCheckinJSON>) -> Unit,
        onError: (APIError) -> Unit,
        onNetworkError: (String) -> Unit,
        onTokenError: () -> Unit
    ) {
        // partition keeps order: statuses [UPDATED, NOT_FOUND, UPDATED] give two tickets to
        // onSuccess, then one to onFail, and both callbacks run even when a list is empty. A
        // network failure passes its message, or its text when the message is null, to
        // onNetworkError.
        checkinCalls += send(request).enqueue<List<GuestCheckinJSON>>(
            type,
            { tickets ->
                val (updated, rejected) = tickets.partition { it.status_2 == CheckinStatus.UPDATED }
                onSuccess(updated)
                onFail(rejected)
            },
            onError,
            { onNetworkError(it.message ?: it.toString()) },
            onTokenError
        )
    }

    /**
     * Checks in one ticket; a ticket that is not updated goes to onFail with its status.
     */
    fun singleCheckin(
        request: CheckinRequest,
        onSuccess: (GuestCheckinJSON) -> Unit,
        onFail: (GuestCheckinJSON, CheckinStatus) -> Unit,
        onError: (APIError) -> Unit,
        onConnectionError: () -> Unit,
        onTokenError: () -> Unit
    ) {
        singleCheckinCall = send(request).enqueue<List<GuestCheckinJSON>>(
            type,
            { tickets ->
                val ticket = tickets.firstOrNull()
                // Only the first entry is read. An empty answer becomes APIError.default, and a
                // ticket that is not UPDATED goes to onFail with its status, for example REFUNDED.
                when {
                    ticket == null -> onError(APIError.default)
                    ticket.status_2 == CheckinStatus.UPDATED -> onSuccess(ticket)
                    else -> onFail(ticket, ticket.status_2)
                }
            },
            onError,
            { onConnectionError() },
            onTokenError
        )
    }

    /**
     * Uses the client key as apikey, the request token as usertoken and a JSON body with the
     * tickets under a tickets key.
     */
    private fun send(request: CheckinRequest) =
        api.checkin(request.eventId, client.key, request.token, json(mapOf("tickets" to request.tickets)))

    /**
     * Although it is declared after the methods, this is initialised at construction, before any
     * method can use it.
     */
    private val type = object : TypeToken<List<GuestCheckinJSON>>() {}.type
}
