/*
 * Reads a user's data and updates a user's planner profile. getUserData sends a numeric id and a
 * field list as a GET. updateUserPlannerInfos turns the planner fields into a JSON body through
 * json and sends it with a PUT. Both methods parse the answer with a TypeToken and use the client
 * key. The update passes the Throwable of a failed connection to its caller, while the read drops
 * it.
 */
package com.prinotro.sdk.services

import com.google.gson.reflect.TypeToken
import com.prinotro.sdk.PrinotroClient
import com.prinotro.sdk.base.BaseService
import com.prinotro.sdk.errors.APIError
import com.prinotro.sdk.model.request.UserData
import com.prinotro.sdk.model.request.UserPlannerInfos
import com.prinotro.sdk.model.response.UserDataJSON
import com.prinotro.sdk.model.response.UserUpdatedDataJSON
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface UserAPI {

    /**
     * The read goes to /consumers with an Int id, while the update below goes to /users with a
     * String id.
     */
    @GET("/consumers/{userId}")
    fun getUserData(
        @Path("userId") userId: Int,
        @Query("apikey") apikey: String,
        @Query("usertoken") userToken: String,
        @Query("fields") fields: String
    ): Call<String>

    @PUT("/users/{userId}/planner")
    fun updateUserPlannerInfos(
        @Path("userId") userId: String,
        @Query("apikey") apikey: String,
        @Query("usertoken") userToken: String,
        @Body body: RequestBody
    ): Call<String>
}

class UserService(client: PrinotroClient) : BaseService(client) {

    private val api = create(UserAPI::class.java)

    /**
     * The contact data of a buyer.
     */
    fun getUserData(
        request: UserData,
        success: (UserDataJSON) -> Unit,
        error: (APIError) -> Unit,
        connectionError: () -> Unit,
        tokenExpired: () -> Unit
    ) {
        // request.fields is sent as the single fields query value, and request.token serves as the
        // user token.
        api.getUserData(request.userId, client.key, request.token, request.fields).enqueue(
            object : TypeToken<UserDataJSON>() {}.type,
            success,
            error,
            { connectionError() },
            tokenExpired
        )
    }

    /**
     * Only the fields that are set are sent, so the others keep their value on the server.
     */
    fun updateUserPlannerInfos(
        userInfos: UserPlannerInfos,
        onSuccess: (UserUpdatedDataJSON) -> Unit,
        onError: (APIError) -> Unit,
        onConnectionError: (Throwable) -> Unit,
        onTokenExpired: () -> Unit
    ) {
        // userId and userToken stay out of the map because they travel in the path and the query;
        // eleven fields make up the body.
        val fields = mapOf(
            "instagram" to userInfos.instagram,
            "companyName" to userInfos.companyName,
            "cnpj" to userInfos.cnpj,
            "municipalRegistration" to userInfos.municipalRegistration,
            "cpf" to userInfos.cpf,
            "document" to userInfos.document,
            "posTermsUrl" to userInfos.posTermsUrl,
            "picture" to userInfos.picture,
            "tradeName" to userInfos.tradeName,
            "email" to userInfos.email,
            "phone" to userInfos.phone
        )
        api.updateUserPlannerInfos(userInfos.userId, client.key, userInfos.userToken, json(fields))
            .enqueue(
                object : TypeToken<UserUpdatedDataJSON>() {}.type,
                onSuccess,
                onError,
                onConnectionError,
                onTokenExpired
            )
    }
}
