/*
 * Retrofit endpoint listing a user's wallet tickets page by page. The user id goes in the path,
 * and the user token goes in the usertoken query beside the apikey.
 */
package com.prinotro.sdk.v2.services

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface UserWalletService {

    /**
     * A null page, pageSize or eventId leaves that parameter out.
     */
    @GET("/users/{userId}/tickets")
    suspend fun getUserTickets(
        @Path("userId") userId: Int,
        @Query("apikey") apikey: String,
        @Query("usertoken") userToken: String,
        @Query("page") page: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("eventId") eventId: Int?
    ): Response<String>
}
