/*
 * Fetches a user profile. getUserData sends the user id, client key, user token and field list to
 * the service, and responseParser parses the answer as a PrinotroResponse of GetUserJSON. The
 * class shares its name with the request type, so the request type is named in full.
 */
package com.prinotro.sdk.v2.repositories

import com.google.gson.reflect.TypeToken
import com.prinotro.sdk.PrinotroClient
import com.prinotro.sdk.v2.models.base.PrinotroResponse
import com.prinotro.sdk.v2.models.response.GetUserJSON
import com.prinotro.sdk.builders.ClientBuilder
import com.prinotro.sdk.builders.Host
import com.prinotro.sdk.builders.URLBuilder
import com.prinotro.sdk.v2.parses.responseParser
import com.prinotro.sdk.v2.parses.model.Result
import com.prinotro.sdk.v2.services.UserDataService
import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

class UserData(private val client: PrinotroClient) {

    private val service = Retrofit.Builder()
        .client(ClientBuilder(client).addRequestHeaders().build())
        .addConverterFactory(ScalarsConverterFactory.create())
        .baseUrl(URLBuilder(Host.API, client.environment, client.customPrefix).build())
        .build()
        .create(UserDataService::class.java)

    suspend fun getUserData(
        dispatcher: CoroutineDispatcher,
        request: com.prinotro.sdk.v2.models.request.UserData
    ): Result<PrinotroResponse<GetUserJSON>> = responseParser(
        dispatcher,
        object : TypeToken<PrinotroResponse<GetUserJSON>>() {}.type
    ) {
        // fields is the comma-separated list from the request, such as the backstage default set
        // the tests use.
        service.getUserData(request.userId, client.key, request.token, request.fields)
    }
}
