/*
 * Supplies LoginVM instances to ViewModelProvider, passing along the four dependencies this
 * factory was built with.
 */
package com.prinotro.auth.login.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.prinotro.auth.login.model.repository.AuthRepository
import com.prinotro.auth.shared.worker.LoginWorker
import com.prinotro.backstage.base.helpers.preferences.PreferencesHelper
import kotlinx.coroutines.CoroutineDispatcher

class LoginVMFactory constructor(
    private val dispatcher: CoroutineDispatcher,
    private val loginWorker: LoginWorker,
    private val authRepository: AuthRepository,
    private val preferencesHelper: PreferencesHelper
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, so every call returns a new LoginVM. The cast to T is unchecked, so a
     * wrong type fails only where the caller uses the result.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return LoginVM(
            dispatcher = dispatcher,
            loginWorker = loginWorker,
            authRepository = authRepository,
            preferencesHelper = preferencesHelper
        ) as T
    }
}
