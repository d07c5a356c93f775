/*
 * Builds EventListVM instances for ViewModelProvider by handing over the five dependencies this
 * factory was constructed with.
 */
package com.prinotro.event.eventList.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.prinotro.backstage.base.helpers.preferences.PreferencesHelper
import com.prinotro.database.event.EventDatabase
import com.prinotro.event.eventList.model.repository.EventListRepository
import com.prinotro.event.eventList.worker.EventListWorker

import kotlinx.coroutines.CoroutineDispatcher

class EventListVMFactory(
    private val preferencesHelper: PreferencesHelper,
    private val dispatcher: CoroutineDispatcher,
    private val repository: EventListRepository,
    private val database: EventDatabase,
    private val eventWorker: EventListWorker
) : ViewModelProvider.Factory {
    /**
     * The requested modelClass is never checked and an EventListVM is always returned, so the
     * unchecked cast holds only when the caller asks for EventListVM.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        EventListVM(
            preferencesHelper,
            dispatcher,
            repository,
            database,
            eventWorker) as T
}
