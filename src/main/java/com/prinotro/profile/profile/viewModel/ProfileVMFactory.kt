/*
 * Builds ProfileVM from the preferences and balance API it is given.
 */
package com.prinotro.profile.profile.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.prinotro.backstage.base.helpers.preferences.PreferencesHelper
import com.prinotro.backstage.base.model.repository.BalanceApi

class ProfileVMFactory(
    private val preferencesHelper: PreferencesHelper, private val balanceApi: BalanceApi
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked, so modelClass is ignored and a ProfileVM is always returned.
        return ProfileVM(preferencesHelper, balanceApi) as T
    }
}
