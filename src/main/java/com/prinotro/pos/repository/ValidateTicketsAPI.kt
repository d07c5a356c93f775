/*
 * Sends ticket validations for a document and event through POSService and reports the result
 * through the passed lambdas. When offline, it calls onNetworkError without sending a request.
 * Authentication failures log out instead of calling any lambda.
 */
package com.prinotro.pos.repository

import android.content.Context
import com.prinotro.backstage.base.util.InternetUtility
import com.prinotro.backstage.base.util.LogoutHandler
import com.prinotro.sdk.errors.APIError
import com.prinotro.sdk.model.request.ValidateTicketsRequest
import com.prinotro.sdk.services.POSService

class ValidateTicketsAPI(
    private val service: POSService,
    val context: Context
) {

    fun validate(
        eventId: String,
        userToken: String,
        document: String,
        tickets: List<ValidateTicketsRequest.Ticket>,
        onSuccess: (Boolean) -> Unit,
        onNetworkError: () -> Unit,
        onError: (APIError) -> Unit
    ) {
        if (!InternetUtility.isConnected(context)) {
            onNetworkError()
            return
        }

        val request = ValidateTicketsRequest(eventId, document, tickets)

        // A missing success field in the response is passed on as false.
        service.validate(
            request,
            userToken,
            success = { json -> onSuccess(json.success ?: false) },
            failure = { apiError -> onError(apiError) },
            failureAuthentication = { LogoutHandler.getInstance().logout(context, true, null) }
        )
    }
}
