/*
 * Authentication calls of the v2 API. companyLogin and renewAuthToken each post a JSON body with
 * the client key as apikey and pass the raw string answer to responseParser. responseParser parses
 * the answer into the PrinotroResponse envelope and maps error bodies, 401s and IOExceptions into
 * a Result. The Retrofit service is built once per Auth instance.
 */
package com.prinotro.sdk.v2.repositories

import com.google.gson.reflect.TypeToken
import com.prinotro.sdk.PrinotroClient
import com.prinotro.sdk.base.jsonBody
import com.prinotro.sdk.v2.models.base.PrinotroResponse
import com.prinotro.sdk.v2.models.request.Login
import com.prinotro.sdk.v2.models.request.RenewAuthToken
import com.prinotro.sdk.v2.models.response.AuthTokenJSON
import com.prinotro.sdk.v2.models.response.login.CompanyLoginJSON
import com.prinotro.sdk.builders.ClientBuilder
import com.prinotro.sdk.builders.Host
import com.prinotro.sdk.builders.URLBuilder
import com.prinotro.sdk.v2.parses.responseParser
import com.prinotro.sdk.v2.parses.model.Result
import com.prinotro.sdk.v2.services.AuthService
import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

class Auth(private val client: PrinotroClient) {

    /**
     * ScalarsConverterFactory makes the service return the body as a String, so responseParser,
     * not Retrofit, does the JSON parsing. The base URL comes from the client's environment and
     * custom prefix.
     */
    private val service = Retrofit.Builder()
        .client(ClientBuilder(client).addRequestHeaders().build())
        .addConverterFactory(ScalarsConverterFactory.create())
        .baseUrl(URLBuilder(Host.API, client.environment, client.customPrefix).build())
        .build()
        .create(AuthService::class.java)

    /**
     * The companies the user works for, each with its public key and tokens; a wrong password
     * fails with code 6061.
     */
    suspend fun companyLogin(
        dispatcher: CoroutineDispatcher,
        request: Login
    ): Result<PrinotroResponse<CompanyLoginJSON>> = responseParser(
        dispatcher,
        object : TypeToken<PrinotroResponse<CompanyLoginJSON>>() {}.type
    ) {
        service.companyLogin(client.key, jsonBody(request))
    }

    /**
     * A 401 answer here comes back as tokenExpired, not as failure.
     */
    suspend fun renewAuthToken(
        dispatcher: CoroutineDispatcher,
        request: RenewAuthToken
    ): Result<PrinotroResponse<AuthTokenJSON>> = responseParser(
        dispatcher,
        object : TypeToken<PrinotroResponse<AuthTokenJSON>>() {}.type
    ) {
        service.renewAuthToken(client.key, jsonBody(request))
    }
}
