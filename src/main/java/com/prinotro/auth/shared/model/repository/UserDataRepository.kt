/*
 * Forwards user-data lookups to the SDK's UserData service, passing the caller's dispatcher
 * through unchanged and returning the SDK Result as is.
 */
package com.prinotro.auth.shared.model.repository

import com.prinotro.sdk.v2.models.base.PrinotroResponse
import com.prinotro.sdk.v2.models.response.GetUserJSON
import com.prinotro.sdk.v2.parses.model.Result
import com.prinotro.sdk.v2.repositories.UserData
import kotlinx.coroutines.CoroutineDispatcher
import com.prinotro.sdk.v2.models.request.UserData as RequestUserData

class UserDataRepository(
    private val userDataService: UserData
) {

    /**
     * The dispatcher chosen by the caller decides where the service call runs.
     */
    suspend fun getUserData(
        dispatcher: CoroutineDispatcher,
        request: RequestUserData
    ): Result<PrinotroResponse<GetUserJSON>> =
        userDataService.getUserData(dispatcher, request)
}
