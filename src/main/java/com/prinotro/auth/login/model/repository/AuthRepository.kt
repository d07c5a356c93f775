/*
 * Forwards a company login to the SDK Auth service, passing the caller's dispatcher and Login
 * request on unchanged. It returns the service's Result as is, so the caller chooses where the
 * call runs.
 */
package com.prinotro.auth.login.model.repository

import com.prinotro.sdk.v2.models.base.PrinotroResponse
import com.prinotro.sdk.v2.models.request.Login
import com.prinotro.sdk.v2.models.response.login.CompanyLoginJSON
import com.prinotro.sdk.v2.parses.model.Result
import com.prinotro.sdk.v2.repositories.Auth
import kotlinx.coroutines.CoroutineDispatcher

class AuthRepository(private val authService: Auth) {

    suspend fun companyLogin(
        dispatcher: CoroutineDispatcher,
        request: Login
    ): Result<PrinotroResponse<CompanyLoginJSON>> {
        return authService.companyLogin(dispatcher, request)
    }
}
