/*
 * Renews the saved auth token through the SDK auth service. The stored token is sent, and the
 * returned token is saved to preferences. Keys are then reloaded before the caller's success
 * callback runs. Failures go to onError, which does nothing by default.
 */
package com.prinotro.backstage.base.helpers

import android.content.Context
import com.prinotro.backstage.base.ServiceManager
import com.prinotro.backstage.base.util.PreferencesHelper
import com.prinotro.sdk.errors.APIError
import com.prinotro.sdk.services.AuthService

object AuthHelper {

    private fun service(): AuthService = ServiceManager.service.auth

    fun renewAuthToken(
        context: Context,
        onSuccess: () -> Unit,
        onError: (APIError) -> Unit = {}
    ) {
        val authToken = PreferencesHelper.getAuthToken(context)
        service().renewAuthToken(
            authToken,
            { token ->
                PreferencesHelper.saveAuthToken(context, token)
                ServiceManager.loadKeys(context)
                onSuccess()
            },
            onError,
            { }
        )
    }

}
