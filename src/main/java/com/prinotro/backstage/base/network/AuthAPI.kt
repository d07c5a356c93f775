/*
 * Renews an auth token by passing the old token and the caller's callbacks straight to the SDK
 * auth service, with a no-op always handler.
 */
package com.prinotro.backstage.base.network

import com.prinotro.backstage.base.ServiceManager
import com.prinotro.sdk.errors.APIError
import com.prinotro.sdk.services.AuthService

class AuthAPI {

    /**
     * Read on each call, not cached.
     */
    private fun service(): AuthService {
        return ServiceManager.service.auth
    }

    fun renewAuthToken(oldAuthToken: String, onSuccess: (tokenString: String) -> Unit, onError: (error: APIError) -> Unit) {
        service().renewAuthToken(
            authToken = oldAuthToken,
            success = onSuccess,
            fail = onError,
            always = {}
        )
    }

}
