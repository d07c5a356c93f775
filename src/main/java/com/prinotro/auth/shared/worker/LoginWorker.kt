/*
 * Completes a login by first storing the session credentials and reloading service keys, then
 * fetching the user's profile and storing it. The repository is built from ServiceManager.service
 * only after loadKeys has run, so the request uses the service state set up for this login. The
 * outcome reaches the caller through exactly one of three callbacks: success, empty response or
 * error. The profile fetch runs on the given dispatcher, but the callbacks run in the context of
 * the given scope.
 */
package com.prinotro.auth.shared.worker

import android.content.Context
import com.prinotro.auth.shared.model.LoginData
import com.prinotro.auth.shared.model.repository.UserDataRepository
import com.prinotro.backstage.base.ServiceManager
import com.prinotro.backstage.base.helpers.preferences.PreferencesHelper
import com.prinotro.backstage.base.model.User
import com.prinotro.backstage.base.util.firebase.FirebaseManager
import com.prinotro.sdk.v2.defaults.Values
import com.prinotro.sdk.v2.models.base.PrinotroResponse
import com.prinotro.sdk.v2.models.request.UserData
import com.prinotro.sdk.v2.models.response.GetUserJSON
import com.prinotro.sdk.v2.parses.model.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoginWorker(
    private val dispatcher: CoroutineDispatcher,
    private val preferencesHelper: PreferencesHelper
) {

    fun executeLogin(
        context: Context,
        scope: CoroutineScope,
        loginData: LoginData,
        successCallback: () -> Unit,
        emptyResponse: () -> Unit,
        errorCallback: (Result<PrinotroResponse<GetUserJSON>>) -> Unit
    ) {
        // Credentials are persisted before loadKeys and the profile request, so both already run
        // with this user's session stored.
        preferencesHelper.saveUser(
            User.Context(
                loginData.user.userId,
                loginData.user.token,
                loginData.company.key,
                loginData.user.authToken
            )
        )

        ServiceManager.loadKeys(context)
        getUserData(scope, loginData, successCallback, emptyResponse, errorCallback)
    }


    private fun getUserData(
        scope: CoroutineScope,
        loginData: LoginData,
        successCallback: () -> Unit,
        emptyResponse: () -> Unit,
        errorCallback: (Result<PrinotroResponse<GetUserJSON>>) -> Unit
    ) {
        // A new repository is created on each login call instead of being held as a field.
        val repository = UserDataRepository(ServiceManager.service.v2.userData)
        val data = UserData(
            userId = loginData.user.userId,
            token = loginData.user.token,
            fields = Values.User.backstageDefaultFields
        )

        scope.launch {
            val result = repository.getUserData(dispatcher, data)

            // A success whose responseData is null goes to emptyResponse, not to errorCallback.
            if (result.isSuccess) {
                val responseData = result.value.responseData
                if (responseData == null) {
                    emptyResponse()
                } else {
                    val user = User.Info(
                        responseData.id,
                        responseData.name,
                        responseData.type?.toString(),
                        responseData.email,
                        responseData.pictures?.lastOrNull()?.link,
                        responseData.phone?.number,
                        true
                    )
                    // Overwrites the stored user with profile details; the earlier save held only
                    // credentials.
                    preferencesHelper.saveUser(user)
                    // The topic name is the user id rendered as a string, for example id 42 gives
                    // "42".
                    FirebaseManager.subscribeToUserTopic(responseData.id.toString())
                    successCallback()
                }
            } else {
                // The failed Result is handed over whole so the caller can inspect it.
                errorCallback(result)
            }
        }
    }
}
