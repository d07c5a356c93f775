/*
 * Fetches a user's cash closing for a date range. BalanceAPI declares the GET, with userId in the
 * path and the key, token and range as query parameters. BalanceService maps a CashClosing onto
 * that call and parses the answer into CashClosingJSON.
 */
package com.prinotro.sdk.services

import com.google.gson.reflect.TypeToken
import com.prinotro.sdk.PrinotroClient
import com.prinotro.sdk.base.BaseService
import com.prinotro.sdk.errors.APIError
import com.prinotro.sdk.model.request.CashClosing
import com.prinotro.sdk.model.response.CashClosingJSON
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

internal interface BalanceAPI {

    /**
     * The leading slash makes Retrofit resolve this path from the host root of the base URL.
     */
    @GET("/users/{userId}/cash-closing")
    fun getCashClosing(
        @Path("userId") userId: String,
        @Query("apikey") apikey: String,
        @Query("usertoken") userToken: String,
        @Query("from") from: String,
        @Query("until") until: String
    ): Call<String>
}

class BalanceService(client: PrinotroClient) : BaseService(client) {

    private val api = create(BalanceAPI::class.java)

    /**
     * A failed connection is reported through onError.
     */
    fun getCashClosing(
        request: CashClosing,
        onSuccess: (CashClosingJSON) -> Unit,
        onError: (APIError) -> Unit,
        onTokenExpired: () -> Unit
    ) {
        // searchDate is sent as from and endDate as until; the anonymous TypeToken keeps the
        // target type for parsing.
        api.getCashClosing(request.userId, client.key, request.token, request.searchDate, request.endDate)
            .enqueue(
                object : TypeToken<CashClosingJSON>() {}.type,
                onSuccess,
                onError,
                { onError(connectionAPIError()) },
                onTokenExpired
            )
    }
}
