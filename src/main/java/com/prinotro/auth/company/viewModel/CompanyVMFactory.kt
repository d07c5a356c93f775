/*
 * Supplies CompanyVM to ViewModelProvider, passing the same LoginWorker and PreferencesHelper to
 * every instance. Whatever modelClass is asked for, it returns a CompanyVM through an unchecked
 * cast.
 */
package com.prinotro.auth.company.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.prinotro.auth.shared.worker.LoginWorker
import com.prinotro.backstage.base.helpers.preferences.PreferencesHelper

class CompanyVMFactory (
    private val loginWorker: LoginWorker,
    private val preferencesHelper: PreferencesHelper
): ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CompanyVM(loginWorker, preferencesHelper) as T
    }
}
