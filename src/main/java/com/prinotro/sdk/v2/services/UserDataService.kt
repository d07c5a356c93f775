/*
 * Declares Retrofit calls to create, read and update a user under /users. Each takes the API key
 * as a query parameter and returns the response body as a raw string.
 */
package com.prinotro.sdk.v2.services

import com.prinotro.sdk.v2.models.request.CreateUser
import com.prinotro.sdk.v2.models.request.UpdateUserData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface UserDataService {

    /**
     * Creation sends only the API key, with no user token.
     */
    @POST("/users")
    suspend fun createUser(
        @Query("apikey") apikey: String,
        @Body params: CreateUser
    ): Response<String>

    /**
     * fields is sent as one query value; the user token must accompany the numeric id.
     */
    @GET("/users/{userId}")
    suspend fun getUserData(
        @Path("userId") userId: Int,
        @Query("apikey") apikey: String,
        @Query("usertoken") userToken: String,
        @Query("fields") fields: String
    ): Response<String>

    /**
     * Sends UpdateUserData.Params as the request body; like the read, it needs both the API key
     * and the user token.
     */
    @PUT("/users/{userId}")
    suspend fun updateUserData(
        @Path("userId") userId: Int,
        @Query("apikey") apikey: String,
        @Query("usertoken") userToken: String,
        @Body params: UpdateUserData.Params
    ): Response<String>
}
