/*
 * Lets ViewModelProvider create SettingsVM, passing on the dispatcher and repository that this
 * factory was constructed with.
 */
package com.prinotro.event.settings.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.prinotro.event.settings.model.repository.SettingsRepository

import kotlinx.coroutines.CoroutineDispatcher

internal class SettingsVMFactory(
    private val dispatcher: CoroutineDispatcher,
    private val settingsRepository: SettingsRepository
) : ViewModelProvider.Factory {

    /**
     * modelClass is never read, and the new SettingsVM is cast to T without a check.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T = SettingsVM(
        dispatcher,
        settingsRepository
    ) as T
}
