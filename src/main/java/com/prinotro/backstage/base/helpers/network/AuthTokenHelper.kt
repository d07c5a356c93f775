/*
 * Passes auth-token renewal requests to the SDK auth repository and returns its Result unchanged.
 * The dispatcher choice is left to the caller.
 */
package com.prinotro.backstage.base.helpers.network

import com.prinotro.backstage.base.ServiceManager
import com.prinotro.sdk.v2.models.base.PrinotroResponse
import com.prinotro.sdk.v2.models.request.RenewAuthToken
import com.prinotro.sdk.v2.models.response.AuthTokenJSON
import com.prinotro.sdk.v2.parses.model.Result
import com.prinotro.sdk.v2.repositories.Auth

import kotlinx.coroutines.CoroutineDispatcher

object AuthTokenHelper {
    /**
     * The getter reads ServiceManager on every access, so any service that ServiceManager
     * currently exposes is the one used.
     */
    private val service: Auth
        get() = ServiceManager.service.v2.auth

    suspend fun renewAuthToken(
        dispatcher: CoroutineDispatcher,
        request: RenewAuthToken,
    ): Result<PrinotroResponse<AuthTokenJSON>> {
        return service.renewAuthToken(dispatcher, request)
    }
}
