/*
 * Asks whether one ticket in a given session has already been checked in, and sends the answer to
 * one of two callbacks. The last call started is kept in a single field so that cancel can stop
 * it.
 */
package com.prinotro.sdk.services

import com.google.gson.JsonObject
import com.prinotro.sdk.PrinotroClient
import com.prinotro.sdk.base.BaseService
import com.prinotro.sdk.errors.APIError
import com.prinotro.sdk.model.request.TicketStatus
import com.prinotro.sdk.model.response.CheckinStatusJSON
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface TicketStatusAPI {

    @GET("/tickets/{code}/status")
    fun getTicketStatus(
        @Path("code") code: String,
        @Query("apikey") apikey: String,
        @Query("usertoken") userToken: String,
        @Query("sessionId") sessionId: String
    ): Call<String>
}

class TicketStatusService(client: PrinotroClient) : BaseService(client) {

    private val api = create(TicketStatusAPI::class.java)
    private var call: Call<String>? = null

    fun cancel() {
        call?.cancel()
    }

    /**
     * The answer's "checked" tells a ticket not yet validated (onValid) from a validated one,
     * whose status (who and when) goes to onValidated.
     */
    fun getTicketStatus(
        status: TicketStatus,
        onValid: () -> Unit,
        onValidated: (CheckinStatusJSON) -> Unit,
        onError: (APIError) -> Unit,
        onConnectionError: () -> Unit,
        onTokenExpired: () -> Unit
    ) {
        // Each call replaces the stored one, so cancel stops only the latest request. The body is
        // parsed to a JsonObject first so that the checked flag can be read before choosing a
        // model.
        call = api.getTicketStatus(status.code, client.key, status.userToken, status.sessionId)
            .enqueue<JsonObject>(
                JsonObject::class.java,
                { json ->
                    val checked = json.get("checked")
                    // The null and primitive checks stop asBoolean from throwing on a missing
                    // field or a nested object. {"checked": true} or "true" goes to onValidated,
                    // while false, null, an absent field or 1 goes to onValid.
                    if (checked != null && checked.isJsonPrimitive && checked.asBoolean) {
                        onValidated(gson.fromJson(json, CheckinStatusJSON::class.java))
                    } else {
                        onValid()
                    }
                },
                onError,
                { onConnectionError() },
                onTokenExpired
            )
    }
}
