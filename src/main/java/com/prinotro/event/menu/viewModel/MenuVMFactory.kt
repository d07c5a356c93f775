/*
 * Gives ViewModelProvider a way to build MenuVM with the given dispatcher and repository. Whatever
 * modelClass is requested, create returns a new MenuVM cast to T.
 */
package com.prinotro.event.menu.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.prinotro.event.menu.model.repository.MenuRepository

import kotlinx.coroutines.CoroutineDispatcher

class MenuVMFactory(
    private val dispatcher: CoroutineDispatcher,
    private val repository: MenuRepository
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MenuVM(dispatcher, repository) as T
    }
}
