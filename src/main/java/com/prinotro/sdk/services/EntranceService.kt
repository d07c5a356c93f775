/*
 * Fetches an event session's guest list one page at a time, and keeps each call it starts so that
 * the call can be stopped later. getGuestList fills the Retrofit call from the GuestList request
 * and the client key, and passes it to enqueue with the callbacks. It then files the returned call
 * by callType: a single slot for the first page and a list for the later pages. cancelGuestList
 * works only on those two fields, so it reaches only calls started through this instance.
 */
package com.prinotro.sdk.services

import com.google.gson.reflect.TypeToken
import com.prinotro.sdk.PrinotroClient
import com.prinotro.sdk.base.Array
import com.prinotro.sdk.base.BaseService
import com.prinotro.sdk.errors.APIError
import com.prinotro.sdk.model.request.GuestList
import com.prinotro.sdk.model.response.GuestJSON
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface EntranceAPI {

    /**
     * A null from (full list) or partialSync leaves that parameter out.
     */
    @GET("/events/{eventId}/sessions/{sessionId}/guests")
    fun getGuestList(
        @Path("eventId") eventId: String,
        @Path("sessionId") sessionId: String,
        @Query("apikey") apikey: String,
        @Query("usertoken") userToken: String,
        @Query("page") page: Int,
        @Query("pageSize") pageSize: Int,
        @Query("from") from: Long?,
        @Query("partialSync") partialSync: Int?
    ): Call<String>
}

class EntranceService(client: PrinotroClient) : BaseService(client) {

    private val api = create(EntranceAPI::class.java)
    private var firstPageCall: Call<String>? = null
    private val pageCalls = mutableListOf<Call<String>>()

    /**
     * callType is false for the first page and true for the pages after it, which cancelGuestList
     * can stop apart.
     */
    fun getGuestList(
        callType: Boolean,
        request: GuestList,
        success: (Array<GuestJSON>) -> Unit,
        error: (APIError) -> Unit,
        networkError: () -> Unit,
        tokenExpired: () -> Unit
    ) {
        // The anonymous TypeToken keeps the generic element type, so the body is parsed as
        // Array<GuestJSON>. The fourth enqueue slot receives a Throwable, which this lambda drops
        // before it calls networkError.
        val call = api.getGuestList(
            request.eventId,
            request.sessionId,
            client.key,
            request.userToken,
            request.page,
            request.pageSize,
            request.from,
            request.partialSync
        ).enqueue(
            object : TypeToken<Array<GuestJSON>>() {}.type,
            success,
            error,
            { networkError() },
            tokenExpired
        )
        // A new first-page call overwrites the slot, so only the latest one can still be
        // cancelled. Page calls pile up in the list until cancelGuestList(true) clears it.
        if (callType) pageCalls += call else firstPageCall = call
    }

    /**
     * Stops the first page, and with paged also the pages after it.
     */
    fun cancelGuestList(paged: Boolean) {
        firstPageCall?.cancel()
        if (paged) {
            pageCalls.forEach { it.cancel() }
            pageCalls.clear()
        }
    }
}
