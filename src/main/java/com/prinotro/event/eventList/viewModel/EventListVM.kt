/*
 * Backs an event list screen by starting a remote sync through the worker when it is created and
 * exposing the worker's status, partial-sync flag and errors as LiveData. It also pages future and
 * past events from the repository, filtered by a search term. Each term set through search
 * restarts both paged flows, and their sources are rebuilt with the date read at that moment. A
 * token-expired error cancels the tracked sync job and renews the token, then syncs again if
 * renewal succeeds. A connection error cancels the job and reports true.
 */
package com.prinotro.event.eventList.viewModel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import androidx.room.InvalidationTracker
import com.prinotro.backstage.base.ServiceManager
import com.prinotro.backstage.base.helpers.UserPermissionHelper
import com.prinotro.backstage.base.helpers.network.AuthTokenHelper
import com.prinotro.backstage.base.helpers.preferences.PreferencesHelper
import com.prinotro.backstage.base.trackers.LogHandler
import com.prinotro.database.event.EventDatabase
import com.prinotro.database.event.entity.Event
import com.prinotro.database.event.entity.EventSession
import com.prinotro.event.R
import com.prinotro.event.eventList.model.RequestStatus
import com.prinotro.event.eventList.model.repository.EventListRepository
import com.prinotro.event.eventList.worker.EventListWorker
import com.prinotro.event.shared.model.DateHelper
import com.prinotro.event.shared.model.ErrorType
import com.prinotro.sdk.v2.models.request.RenewAuthToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class EventListVM(
    private val preferencesHelper: PreferencesHelper,
    private val dispatcher: CoroutineDispatcher,
    private val repository: EventListRepository,
    private val database: EventDatabase,
    private val eventWorker: EventListWorker
) : ViewModel() {
    companion object {
        const val DB_QUERY_PAGE_SIZE = 50
    }

    /**
     * Handle of the sync coroutine started here. syncEventListWithRemote replaces it and
     * cancelCurrentSync clears it, so only one launched job is tracked at a time.
     */
    private var getEventJob: Job? = null

    /**
     * The term starts empty. As a StateFlow it emits only when the value changes, so setting the
     * same term again does not rebuild the pagers.
     */
    private val _eventSearchChannel = MutableStateFlow("")

    private val pageConfig = PagingConfig(
        pageSize = DB_QUERY_PAGE_SIZE,
        enablePlaceholders = false
    )

    @ExperimentalCoroutinesApi
    val futureEvents = channelFlow<PagingData<Event>> {
        // collectLatest cancels the pager collection for the previous term when a new term
        // arrives, so only pages for the newest term are sent.
        _eventSearchChannel.collectLatest { term ->
            val currentDate = DateHelper.currentDate
            // Paging calls this factory again after each invalidation, and every fresh source is
            // wrapped so that changes to the table invalidate it.
            Pager(pageConfig) { watchEventTable(repository.getFutureEventsByTerm(term, currentDate)) }
                .flow
                .collectLatest { send(it) }
        }
    }.cachedIn(viewModelScope)

    @ExperimentalCoroutinesApi
    val pastEvents = channelFlow<PagingData<Event>> {
        _eventSearchChannel.collectLatest { term ->
            val currentDate = DateHelper.currentDate
            Pager(pageConfig) { watchEventTable(repository.getPastEventsByTerm(term, currentDate)) }
                .flow
                .collectLatest { send(it) }
        }
    }.cachedIn(viewModelScope)

    /**
     * The source watches event_table from before its first read: room-paging 2.8 starts watching
     * only in the background once that read has begun, and misses the rows the sync stores meanwhile.
     */
    private fun watchEventTable(source: PagingSource<Int, Event>) = source.apply {
        // The observer lives only as long as its source: once the source is invalidated, the
        // callback below unregisters it, so replaced sources do not stay registered with the
        // tracker.
        val observer = object : InvalidationTracker.Observer("event_table") {
            override fun onInvalidated(tables: Set<String>) = source.invalidate()
        }
        database.invalidationTracker.addObserver(observer)
        registerInvalidatedCallback { database.invalidationTracker.removeObserver(observer) }
    }

    /**
     * distinctUntilChanged drops repeated values of the worker's flag.
     */
    val enablePartialSync = liveData {
        eventWorker.partialSyncEnabled.collectLatest { emit(it) }
    }.distinctUntilChanged()

    val sync = eventWorker.requestStatus.asLiveData(viewModelScope.coroutineContext)

    private val _syncInProgress = MutableLiveData<Boolean>()
    val syncInProgress: LiveData<Boolean> = _syncInProgress

    /**
     * These side effects run inside switchMap, so they happen only while connectionError has an
     * active observer. Each error maps to a one-value LiveData, and only a connection error yields
     * true.
     */
    val connectionError = eventWorker.error.asLiveData().switchMap {
        when (it) {
            is ErrorType.TokenExpired -> {
                cancelCurrentSync()
                renewAuthToken()
                MutableLiveData(false)
            }
            is ErrorType.ConnectionError -> {
                cancelCurrentSync()
                MutableLiveData(true)
            }
            is ErrorType.Error -> {
                logThrownException(it.code, it.throwable)
                MutableLiveData(false)
            }
        }
    }

    init {
        syncEventListWithRemote()
    }

    fun setSyncModeChangesUpdate() {
        viewModelScope.launch {
            // The tables are cleared inside the same coroutine before the new sync starts, so rows
            // from the earlier sync mode are gone first.
            database.clearAllTables()
            syncEventListWithRemote()
        }
    }

    /**
     * Only reports through syncInProgress whether a worker request is still loading; it never
     * starts a sync itself.
     */
    fun tryEventListRemoteSync() {
        if (eventWorker.requestStatus.value is RequestStatus.Loading) {
            _syncInProgress.postValue(true)
            return
        }

        _syncInProgress.postValue(false)
    }

    fun syncEventListWithRemote() {
        cancelCurrentSync()
        // launch already starts the coroutine with the injected dispatcher, so the start() call
        // returns false on that running job.
        getEventJob = viewModelScope.launch(block = {
            eventWorker.getEventList()
        }, context = dispatcher).also { it.start() }
    }

    private fun cancelCurrentSync() {
        getEventJob?.let {
            it.cancelChildren()
            it.cancel()
        }
        getEventJob = null
    }

    fun search(term: String) {
        _eventSearchChannel.value = term
    }

    fun createLastSyncText(context: Context?): String {
        // A null context yields an empty string and leaves preferences unchanged.
        context ?: return ""
        val text = DateHelper.getSyncDateText(context)
        // Only the stored value falls back to the default filter string when the text is blank;
        // the caller gets the raw text, which may be blank.
        val resolvedText = text.takeIf { it.isNotBlank() }
            ?: context.getString(R.string.txt_filter_default)

        preferencesHelper.lastTimeListSynced = resolvedText
        return text
    }

    private fun renewAuthToken() {
        // All worker requests are cancelled before renewal begins.
        eventWorker.cancelAll()
        val token = RenewAuthToken(preferencesHelper.token)
        viewModelScope.launch {
            val result = AuthTokenHelper.renewAuthToken(dispatcher, token)
            if (result.isSuccess) {
                val authTokenResponse = result.value?.responseData

                // A successful result without a token ends the coroutine with no sync and no log.
                val newAuthToken = authTokenResponse?.authToken
                    ?: return@launch

                preferencesHelper.saveUpdatedAuthToken(newAuthToken)
                // Keys are reloaded after the new token is saved and before the new sync starts.
                ServiceManager.loadKeys(preferencesHelper.context)
                syncEventListWithRemote()
            }

            // A failed renewal is only logged, with the result's code, and no sync is restarted.
            if (result.isFailure)
                logThrownException(result.code, result.exception)
        }
    }

    fun logThrownException(code: Int? = null, throwable: Throwable) {
        LogHandler.logError(code, throwable.message, throwable)
    }

    fun getPosPermission(
        event: Event,
        context: Context?,
        onPermissionDenied: () -> Unit,
        onPermissionGranted: () -> Unit
    ) {
        // Without a context no helper is built, so a null context counts as denied.
        val permissionHelper = context?.let { UserPermissionHelper(it, event.staff) }

        if (permissionHelper?.hasPosAccess != true) onPermissionDenied()
        else onPermissionGranted()
    }

    fun checkIfCheckInIsLocked(lockedAction: (Event, EventSession) -> Unit) {
        // The action runs only when the lock flag is set and both the locked event and its session
        // are found; otherwise the method returns without calling it.
        if (!preferencesHelper.isLocked) return

        val eventId = preferencesHelper.lockedEventId
        val sessionId = preferencesHelper.lockedEventSessionId

        val event = repository.getEvent(eventId) ?: return
        val session = repository.getSession(eventId, sessionId) ?: return

        lockedAction(event, session)
    }
}
