/*
 * Supplies UserDataVM instances to ViewModelProvider, passing the same preferences helper and API
 * to each one.
 */
package com.prinotro.profile.userData.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.prinotro.backstage.base.helpers.preferences.PreferencesHelper
import com.prinotro.profile.userData.model.repository.UserApi

class UserDataVMFactory(
    private val preferencesHelper: PreferencesHelper,
    private val userApi: UserApi
) : ViewModelProvider.Factory {
    /**
     * Builds a UserDataVM for any requested class and casts it to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        UserDataVM(preferencesHelper, userApi) as T
}
