/*
 * Covers an event's transactions: a paged list with filters, two detail views of one transaction,
 * the refund reasons, a refund, and the event's transaction report. Each method fills the matching
 * call from its request, the client key and a user token. It then enqueues the call with a
 * TypeToken or String target, mapping the Throwable-taking failure slot to an onConnectionError
 * that takes no argument. Only the list call is stored, so cancelGetTransactionsCall can stop just
 * that one.
 */
package com.prinotro.sdk.services

import com.google.gson.reflect.TypeToken
import com.prinotro.sdk.PrinotroClient
import com.prinotro.sdk.base.Array
import com.prinotro.sdk.base.BaseService
import com.prinotro.sdk.errors.APIError
import com.prinotro.sdk.model.request.RefundTransaction
import com.prinotro.sdk.model.request.TransactionDetails
import com.prinotro.sdk.model.request.TransactionReport
import com.prinotro.sdk.model.request.Transactions
import com.prinotro.sdk.model.response.TransactionDetailsJSON
import com.prinotro.sdk.model.response.TransactionJSON
import com.prinotro.sdk.model.response.TransactionReportJSON
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

internal interface TransactionAPI {

    /**
     * status is a comma list; a null status or term leaves that filter out.
     */
    @GET("/events/{eventId}/transactions")
    fun getTransactions(
        @Path("eventId") eventId: String,
        @Query("apikey") apikey: String,
        @Query("usertoken") userToken: String,
        @Query("page") page: Int,
        @Query("status") status: String?,
        @Query("term") term: String?
    ): Call<String>

    /**
     * This path returns the basket, parsed as TransactionDetailsJSON. The plain path below returns
     * the transaction itself, parsed as TransactionJSON.
     */
    @GET("/transactions/{transactionId}/basket")
    fun getTransactionDetails(
        @Path("transactionId") transactionId: String,
        @Query("apikey") apikey: String,
        @Query("usertoken") userToken: String
    ): Call<String>

    @GET("/transactions/{transactionId}")
    fun getDetails(
        @Path("transactionId") transactionId: String,
        @Query("apikey") apikey: String,
        @Query("usertoken") userToken: String
    ): Call<String>

    /**
     * Refund reasons are fetched with the client key alone, without a user token.
     */
    @GET("/transactions/refund-reasons")
    fun getRefundReasons(
        @Query("apikey") apikey: String
    ): Call<String>

    /**
     * The refund goes to a path under /shop rather than /transactions. The reason travels as a
     * query parameter and no body is sent.
     */
    @POST("/shop/{transactionId}/refund")
    fun refundTransaction(
        @Path("transactionId") transactionId: String,
        @Query("apikey") apikey: String,
        @Query("usertoken") userToken: String,
        @Query("reason") reason: String
    ): Call<String>

    @GET("/events/{eventId}/reports/transactions")
    fun getTransactionReport(
        @Path("eventId") eventId: String,
        @Query("apikey") apikey: String,
        @Query("usertoken") userToken: String
    ): Call<String>
}

class TransactionService(client: PrinotroClient) : BaseService(client) {

    private val api = create(TransactionAPI::class.java)
    /**
     * Holds the most recent list call. A new getTransactions overwrites it, so an earlier page
     * still in flight can no longer be cancelled.
     */
    private var transactionsCall: Call<String>? = null

    fun cancelGetTransactionsCall() {
        transactionsCall?.cancel()
    }

    fun getTransactions(
        request: Transactions,
        success: (Array<TransactionJSON>) -> Unit,
        error: (APIError) -> Unit,
        onConnectionError: () -> Unit,
        onTokenExpired: () -> Unit
    ) {
        // eventId is nullable on the request, while the @Path parameter is a non-null String, so
        // orEmpty turns a null into an empty segment. page, status and term are sent as given.
        transactionsCall = api.getTransactions(
            request.eventId.orEmpty(),
            client.key,
            request.userToken,
            request.page,
            request.status,
            request.term
        ).enqueue(
            object : TypeToken<Array<TransactionJSON>>() {}.type,
            success,
            error,
            { onConnectionError() },
            onTokenExpired
        )
    }

    /**
     * The basket of a transaction.
     */
    fun getTransactionDetails(
        request: TransactionDetails,
        success: (TransactionDetailsJSON) -> Unit,
        error: (APIError) -> Unit,
        onConnectionError: () -> Unit,
        onTokenExpired: () -> Unit
    ) {
        api.getTransactionDetails(request.transactionId, client.key, request.userToken).enqueue(
            object : TypeToken<TransactionDetailsJSON>() {}.type,
            success,
            error,
            { onConnectionError() },
            onTokenExpired
        )
    }

    /**
     * Uses the same path as getTransactionDetails without /basket, and the same TransactionDetails
     * request serves both methods.
     */
    fun getDetails(
        request: TransactionDetails,
        success: (TransactionJSON) -> Unit,
        error: (APIError) -> Unit,
        onConnectionError: () -> Unit,
        onTokenExpired: () -> Unit
    ) {
        api.getDetails(request.transactionId, client.key, request.userToken).enqueue(
            object : TypeToken<TransactionJSON>() {}.type,
            success,
            error,
            { onConnectionError() },
            onTokenExpired
        )
    }

    fun getRefundReasons(
        success: (List<String>) -> Unit,
        error: (APIError) -> Unit,
        onConnectionError: () -> Unit,
        onTokenExpired: () -> Unit
    ) {
        // The result is typed as List<String>, so each reason arrives as plain text.
        // onTokenExpired is still wired up even though no user token is sent.
        api.getRefundReasons(client.key).enqueue(
            object : TypeToken<List<String>>() {}.type,
            success,
            error,
            { onConnectionError() },
            onTokenExpired
        )
    }

    fun refundTransaction(
        request: RefundTransaction,
        success: () -> Unit,
        error: (APIError) -> Unit,
        onConnectionError: () -> Unit,
        onTokenExpired: () -> Unit
    ) {
        // The refund uses request.token as the user token. The String answer is discarded because
        // success takes no argument.
        api.refundTransaction(request.transactionId, client.key, request.token, request.reason)
            .enqueue<String>(
                String::class.java,
                { success() },
                error,
                { onConnectionError() },
                onTokenExpired
            )
    }

    fun getTransactionReport(
        request: TransactionReport,
        success: (TransactionReportJSON) -> Unit,
        error: (APIError) -> Unit,
        onConnectionError: () -> Unit,
        onTokenExpired: () -> Unit
    ) {
        // eventId is turned into text with toString, and a null id becomes an empty path segment
        // through orEmpty.
        api.getTransactionReport(request.eventId?.toString().orEmpty(), client.key, request.userToken)
            .enqueue(
                object : TypeToken<TransactionReportJSON>() {}.type,
                success,
                error,
                { onConnectionError() },
                onTokenExpired
            )
    }
}
