/*
 * Declares Retrofit calls that list a user's transactions filtered by status and request a refund
 * for one transaction. Both authenticate with apikey and usertoken query parameters and return raw
 * strings.
 */
package com.prinotro.sdk.v2.services

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface UserTransactionService {

    /**
     * A null page or pageSize is dropped from the query.
     */
    @GET("/user/transactions")
    suspend fun getUserTransactions(
        @Query("apikey") apikey: String,
        @Query("usertoken") token: String,
        @Query("status") status: String,
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: Int?
    ): Response<String>

    /**
     * The refund reason travels as a query parameter, not in a body, even though this is a POST.
     */
    @POST("/shop/{transactionId}/refund")
    suspend fun refundTransaction(
        @Path("transactionId") transactionId: String,
        @Query("apikey") apikey: String,
        @Query("usertoken") token: String,
        @Query("reason") reason: String
    ): Response<String>
}
