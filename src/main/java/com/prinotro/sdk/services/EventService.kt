/*
 * Wraps the event-description endpoint, and gives a way to stop every pending call through the
 * shared base service.
 */
package com.prinotro.sdk.services

import com.prinotro.sdk.PrinotroClient
import com.prinotro.sdk.base.BaseService
import com.prinotro.sdk.errors.APIError
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface EventAPI {

    @GET("/events/{eventId}/description")
    fun getEventDescription(
        @Path("eventId") eventId: String,
        @Query("apikey") apikey: String
    ): Call<String>
}

class EventService(client: PrinotroClient) : BaseService(client) {

    private val api = create(EventAPI::class.java)

    /**
     * Stops every pending call of this client, whichever service made it.
     */
    fun cancelAll() {
        cancelAllCalls()
    }

    /**
     * The description is plain text.
     */
    fun getEventDescription(
        eventId: String,
        success: (String) -> Unit,
        error: (APIError) -> Unit,
        tokenExpired: () -> Unit,
        failure: (Throwable) -> Unit
    ) {
        // Only the event id and the client key are sent. The Throwable of a failed call reaches
        // failure unchanged. Note that enqueue takes failure before tokenExpired, which is the
        // reverse of this method's own parameter order.
        api.getEventDescription(eventId, client.key).enqueue(
            String::class.java,
            success,
            error,
            failure,
            tokenExpired
        )
    }
}
