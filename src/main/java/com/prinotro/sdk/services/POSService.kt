/*
 * Drives point-of-sale work for an event: it validates tickets, sells them, fetches a
 * transaction's tickets for printing, logs that they were printed, and reads the event's planner
 * attributes. Each request object is split between the URL and a JSON body, which json builds from
 * a map, and every call goes through enqueue with the client key. printTickets and postPrintLog
 * take the same PrintTickets request, so one object keyed by the transaction id serves both. No
 * method stores its call, so nothing here can cancel one.
 */
package com.prinotro.sdk.services

import com.google.gson.reflect.TypeToken
import com.prinotro.sdk.PrinotroClient
import com.prinotro.sdk.base.Array
import com.prinotro.sdk.base.BaseService
import com.prinotro.sdk.errors.APIError
import com.prinotro.sdk.model.request.PlannerAttributes
import com.prinotro.sdk.model.request.PrintTickets
import com.prinotro.sdk.model.request.SellTickets
import com.prinotro.sdk.model.request.ValidateTicketsRequest
import com.prinotro.sdk.model.response.PlannerAttributesJSON
import com.prinotro.sdk.model.response.SellTicketsJSON
import com.prinotro.sdk.model.response.TicketToPrint
import com.prinotro.sdk.model.response.ValidateTicketsJSON
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface POSAPI {

    @POST("/pos/{eventId}/validate")
    fun validate(
        @Path("eventId") eventId: String,
        @Query("apikey") apikey: String,
        @Query("usertoken") userToken: String,
        @Body body: RequestBody
    ): Call<String>

    @POST("/pos/{eventId}/sell")
    fun sellTickets(
        @Path("eventId") eventId: String,
        @Query("apikey") apikey: String,
        @Query("usertoken") userToken: String,
        @Body body: RequestBody
    ): Call<String>

    @GET("/pos/transactions/{transactionId}/tickets")
    fun printTickets(
        @Path("transactionId") transactionId: String,
        @Query("apikey") apikey: String,
        @Query("usertoken") userToken: String
    ): Call<String>

    /**
     * Planner attributes need only the event id and the client key; no user token is sent.
     */
    @GET("/events/{eventId}/planner")
    fun getPlannerAttributes(
        @Path("eventId") eventId: String,
        @Query("apikey") apikey: String
    ): Call<String>

    @POST("/pos/transactions/{transactionId}/print-log")
    fun postPrintLog(
        @Path("transactionId") transactionId: String,
        @Query("apikey") apikey: String,
        @Query("usertoken") userToken: String
    ): Call<String>
}

/**
 * The POS calls report a failed connection through failure, except sellTickets, which has a
 * lambda of its own for it.
 */
class POSService(client: PrinotroClient) : BaseService(client) {

    private val api = create(POSAPI::class.java)

    fun validate(
        request: ValidateTicketsRequest,
        userToken: String,
        success: (ValidateTicketsJSON) -> Unit,
        failure: (APIError) -> Unit,
        failureAuthentication: () -> Unit
    ) {
        // The event id goes in the path and the user token comes as a separate argument, so only
        // document and tickets go into the body.
        val body = mapOf("document" to request.document, "tickets" to request.tickets)
        api.validate(request.eventId, client.key, userToken, json(body)).enqueue(
            object : TypeToken<ValidateTicketsJSON>() {}.type,
            success,
            failure,
            { failure(connectionAPIError()) },
            failureAuthentication
        )
    }

    fun sellTickets(
        body: SellTickets,
        success: (SellTicketsJSON) -> Unit,
        failure: (APIError) -> Unit,
        failureAuthentication: () -> Unit,
        failureNoConnection: (Throwable) -> Unit
    ) {
        // eventId and userToken are left out of the body because they travel in the path and the
        // query; the eight remaining fields form the JSON object.
        val sale = mapOf(
            "buyer" to body.buyer,
            "otpCode" to body.otpCode,
            "paymentType" to body.paymentType,
            "installments" to body.installments,
            "buyerDocument" to body.buyerDocument,
            "buyerName" to body.buyerName,
            "tickets" to body.tickets,
            "terminal" to body.terminal
        )
        // The Throwable of a failed connection reaches failureNoConnection as it is, so the caller
        // can tell it apart from an APIError.
        api.sellTickets(body.eventId, client.key, body.userToken, json(sale)).enqueue(
            object : TypeToken<SellTicketsJSON>() {}.type,
            success,
            failure,
            failureNoConnection,
            failureAuthentication
        )
    }

    fun printTickets(
        request: PrintTickets,
        success: (Array<TicketToPrint>) -> Unit,
        fail: (APIError) -> Unit,
        badToken: () -> Unit
    ) {
        // The tickets come back as an Array<TicketToPrint>. A connection failure reaches fail as
        // connectionAPIError, through the same callback as a server error.
        api.printTickets(request.transactionId, client.key, request.userToken).enqueue(
            object : TypeToken<Array<TicketToPrint>>() {}.type,
            success,
            fail,
            { fail(connectionAPIError()) },
            badToken
        )
    }

    fun getPlannerAttributes(
        request: PlannerAttributes,
        success: (PlannerAttributesJSON) -> Unit,
        fail: (APIError) -> Unit,
        badToken: () -> Unit
    ) {
        api.getPlannerAttributes(request.eventId, client.key).enqueue(
            object : TypeToken<PlannerAttributesJSON>() {}.type,
            success,
            fail,
            { fail(connectionAPIError()) },
            badToken
        )
    }

    /**
     * success and fail both default to doing nothing, so a caller that only cares about an expired
     * token can pass badToken alone.
     */
    fun postPrintLog(
        request: PrintTickets,
        success: () -> Unit = {},
        fail: (APIError) -> Unit = {},
        badToken: () -> Unit
    ) {
        // The answer is read as a String and then discarded, because success takes no argument.
        api.postPrintLog(request.transactionId, client.key, request.userToken).enqueue<String>(
            String::class.java,
            { success() },
            fail,
            { fail(connectionAPIError()) },
            badToken
        )
    }
}
