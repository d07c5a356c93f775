/*
 * Validates an MFA code against the API: a Retrofit SecurityService, pointed at the API host for
 * the client's environment and prefix, is called with the client key, user token and code, and
 * responseParser runs the call on the given dispatcher and wraps the decoded reply in a Result.
 */
package com.prinotro.sdk.v2.repositories

import com.google.gson.reflect.TypeToken
import com.prinotro.sdk.PrinotroClient
import com.prinotro.sdk.builders.Host
import com.prinotro.sdk.builders.URLBuilder
import com.prinotro.sdk.v2.models.base.PrinotroResponse
import com.prinotro.sdk.v2.models.request.ValidateMFACode
import com.prinotro.sdk.v2.models.response.security.UserAuthenticationJSON
import com.prinotro.sdk.v2.parses.responseParser
import com.prinotro.sdk.v2.parses.model.Result
import com.prinotro.sdk.v2.services.SecurityService
import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

internal class Security(client: PrinotroClient) {

    /**
     * Built once per instance with no client() call, so Retrofit's default HTTP client is used;
     * the scalars converter only handles raw strings.
     */
    private val service = Retrofit.Builder()
        .addConverterFactory(ScalarsConverterFactory.create())
        .baseUrl(URLBuilder(Host.API, client.environment, client.customPrefix).build())
        .build()
        .create(SecurityService::class.java)

    private val client = client

    suspend fun validateMFACode(
        dispatcher: CoroutineDispatcher,
        request: ValidateMFACode
    ): Result<PrinotroResponse<UserAuthenticationJSON>> {
        // The anonymous TypeToken subclass keeps the nested generic arguments that erasure would
        // drop, so the parser can rebuild the full response type.
        val objectType = object : TypeToken<PrinotroResponse<UserAuthenticationJSON>>() {}.type
        return responseParser(dispatcher, objectType) {
            service.validateMFACode(
                client.key,
                request.userToken,
                request.otpCode,
                request.otpCode
            )
        }
    }

}
