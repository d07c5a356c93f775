/*
 * Wraps two user-data calls to the shared service registry: a planner update that reports through
 * callbacks, and a suspending fetch of the user record. Both services are looked up from
 * ServiceManager each time they are used, so the class holds no state.
 */
package com.prinotro.profile.userData.model.repository

import com.prinotro.backstage.base.ServiceManager
import com.prinotro.sdk.errors.APIError
import com.prinotro.sdk.model.request.UserPlannerInfos
import com.prinotro.sdk.model.response.UserUpdatedDataJSON
import com.prinotro.sdk.services.UserService
import com.prinotro.sdk.v2.models.base.PrinotroResponse
import com.prinotro.sdk.v2.models.response.GetUserJSON
import com.prinotro.sdk.v2.parses.model.Result
import com.prinotro.sdk.v2.repositories.UserData
import kotlinx.coroutines.Dispatchers
import com.prinotro.sdk.v2.models.request.UserData as V2UserData

class UserApi {

    /**
     * Custom getters, so each call reads the service that ServiceManager currently returns instead
     * of one captured at construction.
     */
    private val service: UserService get() = ServiceManager.getService().user
    private val v2: UserData get() = ServiceManager.getService().v2.userData

    fun updateUserPlannerData(
        request: UserPlannerInfos,
        onSuccess: (UserUpdatedDataJSON) -> Unit,
        onError: (APIError) -> Unit,
        onTokenExpired: () -> Unit,
        onConnectionError: (Throwable) -> Unit
    ) {
        service.updateUserPlannerInfos(
            userInfos = request,
            onSuccess = onSuccess,
            onError = onError,
            onConnectionError = onConnectionError,
            onTokenExpired = onTokenExpired
        )
    }

    suspend fun getUserData(
        request: V2UserData
    ): Result<PrinotroResponse<GetUserJSON>> {
        // Runs the fetch on the IO dispatcher and hands its Result back unchanged, so the caller
        // handles success and failure.
        return v2.getUserData(
            dispatcher = Dispatchers.IO,
            request = request
        )
    }
}
