/*
 * Wraps the user wallet HTTP service. The constructor builds an OkHttp client that carries the
 * PrinotroClient's request headers, then a Retrofit instance with only the scalars converter, so
 * replies arrive as raw text. getUserTickets passes that text to responseParser, together with a
 * Gson type token, which turns it into a typed Result.
 */
package com.prinotro.sdk.v2.repositories

import com.google.gson.reflect.TypeToken
import com.prinotro.sdk.PrinotroClient
import com.prinotro.sdk.builders.ClientBuilder
import com.prinotro.sdk.builders.Host
import com.prinotro.sdk.builders.URLBuilder
import com.prinotro.sdk.v2.models.base.PrinotroResponse
import com.prinotro.sdk.v2.models.base.ResponseData
import com.prinotro.sdk.v2.models.request.UserTickets
import com.prinotro.sdk.v2.models.response.userWallet.UserTicketJSON
import com.prinotro.sdk.v2.parses.responseParser
import com.prinotro.sdk.v2.parses.model.Result
import com.prinotro.sdk.v2.services.UserWalletService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

class UserWallet(private val client: PrinotroClient) {

    private val service: UserWalletService

    init {
        val okHttpClient = ClientBuilder(client)
            .addRequestHeaders()
            .build()

        // The base URL is fixed at construction from the API host, the client's environment and
        // its custom prefix, so one UserWallet always talks to the same backend.
        service = Retrofit.Builder()
            .client(okHttpClient)
            .addConverterFactory(ScalarsConverterFactory.create())
            .baseUrl(URLBuilder(Host.API, client.environment, client.customPrefix).build())
            .build()
            .create(UserWalletService::class.java)
    }

    /**
     * The dispatcher is handed to responseParser. The anonymous TypeToken subclass keeps the
     * nested generic arguments that would otherwise be erased at runtime.
     */
    suspend fun getUserTickets(
        dispatcher: CoroutineDispatcher = Dispatchers.Default,
        request: UserTickets
    ): Result<PrinotroResponse<ResponseData<UserTicketJSON>>> = responseParser(
        dispatcher,
        object : TypeToken<PrinotroResponse<ResponseData<UserTicketJSON>>>() {}.type
    ) {
        // The API key comes from the shared client; the user id, token, paging and event id all
        // come from the request.
        service.getUserTickets(
            request.userId,
            client.key,
            request.userToken,
            request.page,
            request.pageSize,
            request.eventId
        )
    }
}
