/*
 * Fetches user data for a UserData request by handing it to the user service from ServiceManager,
 * and forwards the success, API-error and connection-error outcomes to the caller's callbacks.
 */
package com.prinotro.transaction.model.repository

import com.prinotro.backstage.base.ServiceManager
import com.prinotro.sdk.errors.APIError
import com.prinotro.sdk.model.request.UserData
import com.prinotro.sdk.model.response.UserDataJSON
import com.prinotro.sdk.services.UserService

class ConsumerAPI {

    private fun service(): UserService {
        return ServiceManager.service.user
    }

    fun getUserData(
            request: UserData,
            onSuccess: (UserDataJSON) -> Unit,
            onError: (APIError) -> Unit,
            onConnectionError: () -> Unit
    ) {

        // The connection-failure callback is wrapped in a lambda that calls onConnectionError, and
        // the last callback is an empty lambda, so that outcome reaches no caller.
        service().getUserData(
                request,
                onSuccess,
                onError,
                { onConnectionError() },
                {}
        )
    }
}
