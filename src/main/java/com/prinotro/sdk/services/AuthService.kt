/*
 * Exchanges an auth token for a new one. AuthAPI declares the raw POST, and AuthService fills its
 * apikey from the client key and its body from a JSON map. It then unwraps responseData.authToken
 * from a JsonObject answer and routes each outcome to success or fail.
 */
package com.prinotro.sdk.services

import com.google.gson.JsonObject
import com.prinotro.sdk.PrinotroClient
import com.prinotro.sdk.base.BaseService
import com.prinotro.sdk.errors.APIError
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

internal interface AuthAPI {

    @POST("/auth/token")
    fun renewAuthToken(
        @Query("apikey") apikey: String,
        @Body body: RequestBody
    ): Call<String>
}

class AuthService(client: PrinotroClient) : BaseService(client) {

    private val api = create(AuthAPI::class.java)

    /**
     * Sends the old auth token and hands the new one to success. Every failure, a refused token
     * included, goes to fail; always runs last in both cases.
     */
    fun renewAuthToken(
        authToken: String,
        success: (String) -> Unit,
        fail: (APIError) -> Unit,
        always: () -> Unit
    ) {
        // The fifth argument, null, passes no token-expiry handler for this call.
        api.renewAuthToken(client.key, json(mapOf("token" to authToken))).enqueue<JsonObject>(
            JsonObject::class.java,
            { json ->
                val newToken = json.getAsJsonObject("responseData")?.get("authToken")
                // A missing responseData or authToken counts as failure with APIError.default, and
                // so does a non-primitive value such as the JSON null in
                // {"responseData":{"authToken":null}}.
                if (newToken != null && newToken.isJsonPrimitive) {
                    success(newToken.asString)
                } else {
                    fail(APIError.default)
                }
                always()
            },
            { fail(it); always() },
            { fail(connectionAPIError()); always() },
            null
        )
    }
}
