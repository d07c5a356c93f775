package com.prinotro.sdk.v2.services

import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthService {

    /**
     * The body holds the username and password.
     */
    @POST("/auth/login")
    suspend fun companyLogin(
        @Query("apikey") apikey: String,
        @Body body: RequestBody
    ): Response<String>

    /**
     * The body holds the token to renew.
     */
    @POST("/auth/token")
    suspend fun renewAuthToken(
        @Query("apikey") apikey: String,
        @Body body: RequestBody
    ): Response<String>
}
