/*
 * Drives the guest list screen for one event session: filtered, paged guest lists split by the
 * checked flag, their counts, manual check-in, a lock for entrance mode, and the same polling sync
 * as the report screen. setData must run first, because the lateinit context and the stored ids
 * feed every request and query. The search term, the selected guest types and the per-list row
 * limits are combined with DoubleTrigger, and each change runs switchMap again to query
 * GuestRepository. Syncing uploads pending check-ins before each download. fullUpdate pauses the
 * timer for a download with no start time, and onFinishDownload restarts it through deltaPaused.
 */
package com.prinotro.entrance.viewModel

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.prinotro.backstage.base.ServiceManager
import com.prinotro.backstage.base.base.BaseViewModel
import com.prinotro.backstage.base.helpers.DoubleTrigger
import com.prinotro.backstage.base.helpers.applyCPFMask
import com.prinotro.backstage.base.trackers.LogHandler
import com.prinotro.backstage.base.util.PreferencesHelper
import com.prinotro.design.helper.unmask
import com.prinotro.entrance.R
import com.prinotro.entrance.helpers.LogHelper
import com.prinotro.entrance.helpers.SYNC_DELAY_MILLISECONDS
import com.prinotro.entrance.helpers.getFailMessage
import com.prinotro.entrance.helpers.getJoinedMessage
import com.prinotro.entrance.helpers.toModel
import com.prinotro.entrance.model.EntranceDatabase
import com.prinotro.entrance.model.entity.Guest
import com.prinotro.entrance.model.entity.GuestType
import com.prinotro.entrance.model.repository.CheckinAPI
import com.prinotro.entrance.model.repository.GuestAPI
import com.prinotro.entrance.model.repository.GuestRepository
import com.prinotro.entrance.model.request.Request
import com.prinotro.entrance.workers.CheckinDatabaseWorker
import com.prinotro.sdk.base.PaginationInfo
import com.prinotro.sdk.errors.APIError
import com.prinotro.sdk.model.response.GuestCheckinJSON
import com.prinotro.sdk.model.response.GuestJSON
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The filtered lists start with this row limit, and each updateLimit call raises it by this
 * amount; resetLimits brings both lists back to it.
 */
private const val SCROLL_PAGE_SIZE = 500L

class GuestListVM(app: Application) : BaseViewModel(app) {

    private lateinit var context: Context

    private var downloadedPages: Int = 0
    private var totalPages: Int = 1

    private var eventId: String = ""

    private var sessionId: String = ""

    /**
     * Inputs of the filtered queries; changing any of them reruns the switchMap built on it.
     */
    private var searchTerm: MutableLiveData<String> = MutableLiveData()
    private var validLimit: MutableLiveData<Long> = MutableLiveData()
    private var checkedLimit: MutableLiveData<Long> = MutableLiveData()

    /**
     * Download progress in percent, posted as 0 at the start and 100 at the finish.
     */
    var syncProgress: MutableLiveData<Int> = MutableLiveData()
    var isDownloading: MutableLiveData<Boolean> = MutableLiveData()
    var updatedAt: MutableLiveData<Long> = MutableLiveData()
    var isRunningCheckin: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Posted with each guest download error.
     */
    var currentError: MutableLiveData<APIError> = MutableLiveData()

    private var timer = Timer()
    /**
     * Set only by fullUpdate and read by onFinishDownload to restart polling; every stopDelta call
     * clears it.
     */
    private var deltaPaused = false

    private val guestCallback = object : GuestAPI.Callback {
        override fun onStartDownload(isFull: Boolean) {
            syncProgress.postValue(0)
            isDownloading.postValue(true)
            downloadedPages = 0
            if (isFull) {
                setTicketsNotSynced()
            }
        }

        override fun onDownloadPage(pagination: PaginationInfo, guests: List<GuestJSON>) {
            totalPages = pagination.lastPage

            // The count is raised before progress is computed, so the first page already shows
            // progress. Example: page 2 of lastPage 3 gives 2 * 100 / 3 = 66 by integer division,
            // and lastPage 0 gives 100 instead of a division by zero.
            downloadedPages++

            val progress = if (totalPages == 0) 100.0
            else (downloadedPages * 100 / totalPages).toDouble()
            syncProgress.postValue(progress.toInt())

            // Pages are converted and stored in coroutines, so this callback returns before the
            // rows are written.
            GlobalScope.launch {
                val items = guests.toModel(eventId, sessionId)

                insertAll(items)
            }
        }

        override fun onFinishDownload() {
            isDownloading.postValue(false)
            syncProgress.postValue(100)

            // The flag is true only after fullUpdate, so a download started by the timer does not
            // restart polling here.
            if (deltaPaused) {
                startDelta()
            }
        }

        // The saved time becomes the start of the next delta request. updatedAt uses setValue, so
        // this callback must run on the main thread.
        override fun onSuccess(isFull: Boolean) {
            val currentDate = System.currentTimeMillis()

            PreferencesHelper.saveSessionLastUpdate(app, eventId, sessionId, currentDate)
            updatedAt.value = currentDate

            if (isFull) {
                deleteNotSyncedTickets()
            }
        }

        override fun onNetworkError() {}

        override fun onError(error: APIError) {
            LogHandler.logError(error)
            currentError.postValue(error)
        }
    }

    private val guestRepository: GuestRepository
    private val checkinWorker: CheckinDatabaseWorker
    private val guestService: GuestAPI
    private val checkinService: CheckinAPI

    /**
     * The repository is shared with checkinWorker, so both work on the same DAOs.
     */
    init {
        val database = EntranceDatabase.getDatabase(app)
        val guestDao = database.guestDao()
        val guestTypeDao = database.guestTypeDao()

        guestRepository = GuestRepository(guestDao, guestTypeDao)
        checkinWorker = CheckinDatabaseWorker(guestRepository, app)
        guestService = GuestAPI(ServiceManager.service.entrance, app, guestCallback)
        checkinService = CheckinAPI(ServiceManager.service.checkin, app)

        // Gives the queries an empty term and a 500-row limit before any user input.
        searchTerm.value = ""
        validLimit.value = SCROLL_PAGE_SIZE
        checkedLimit.value = SCROLL_PAGE_SIZE
    }

    /**
     * Read from preferences on each access, which needs the context from setData.
     */
    private val token
        get() = PreferencesHelper.getToken(context)

    /**
     * Queried with the ids current at the time of the call, so a list built before updateSession
     * keeps the type filter of the old session.
     */
    private fun typeFilter(): LiveData<List<String>> =
        guestRepository.getSelectedTypes(eventId, sessionId)

    /**
     * Each access builds a new DoubleTrigger and a new type-filter query, so lists and counts each
     * get their own source.
     */
    private val trigger: DoubleTrigger<String, List<String>>
        get() {
            return DoubleTrigger(searchTerm, typeFilter())
        }

    private val countTrigger: DoubleTrigger<String, List<String>>
        get() {
            return DoubleTrigger(searchTerm, typeFilter())
        }

    /**
     * Changes only the session id. Later switchMap runs read it, and the running timer uses it on
     * its next tick.
     */
    fun updateSession(sessionId: String) {
        this.sessionId = sessionId
    }

    fun setData(context: Context, event: String, session: String) {
        this.context = context
        eventId = event
        sessionId = session
    }

    fun setSearchTerm(term: String) {
        searchTerm.value = term
    }

    fun startDelta() {
        stopDelta()

        timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                deltaUpdate()
            }
        }, 0, SYNC_DELAY_MILLISECONDS)
    }

    fun stopDelta() {
        deltaPaused = false
        timer.cancel()
    }

    /**
     * Stores the event and session ids, then sets the locked flag in preferences.
     */
    fun lockEntranceMode() {
        PreferencesHelper.saveLockedEventIdKey(context, eventId)
        PreferencesHelper.saveLockedEventDateIdKey(context, sessionId)
        PreferencesHelper.saveLocked(context, true)
    }

    /**
     * Returns false and leaves every preference as it is when the password does not match. On a
     * match, the two keys are cleared before the locked flag is set to false.
     */
    fun unlockEntranceMode(password: String): Boolean {
        return if (PreferencesHelper.isPassword(context, password)) {
            PreferencesHelper.clearPreference(context, "lockedEventId")
            PreferencesHelper.clearPreference(context, "lockedEventDateId")
            PreferencesHelper.saveLocked(context, false)

            true
        } else {
            false
        }
    }

    /**
     * Launched in GlobalScope, so the parentJob.cancel in onCleared does not stop it.
     */
    private fun updateGuestList(from: Long?, partialSync: Boolean) =
        GlobalScope.launch {
            guestService.getGuestList(eventId, sessionId, token, from, partialSync)
        }

    /**
     * Does nothing while a download runs. Both outcomes of the pending upload lead to a request
     * with no start time, and partialSync is passed through.
     */
    fun fullUpdate(partialSync: Boolean) {
        if (isDownloading.value == true) {
            return
        }
        // Polling is paused so a delta cannot start while the full list downloads.
        stopDelta()
        // Must follow stopDelta, which resets the flag to false.
        deltaPaused = true

        pendingCheckin(success = {
            updateGuestList(null, partialSync)
        }, fail = {
            LogHelper.logPendingCheckinError(eventId, it, context)
            updateGuestList(null, partialSync)
        })
    }

    /**
     * Called from the timer's thread and skipped while a download runs. A failed upload is logged
     * but the download still follows.
     */
    private fun deltaUpdate() {
        if (isDownloading.value == true) {
            return
        }

        pendingCheckin(success = {
            deltaDownload()
        }, fail = {
            LogHelper.logPendingCheckinError(eventId, it, context)
            deltaDownload()
        })
    }

    private fun deltaDownload() {
        if (isDownloading.value == true) {
            return
        }

        // Example: no saved time, or 0, leads to a request with no start time; a saved 5000 is
        // sent as the start.
        val updateDate = PreferencesHelper.getSessionLastUpdate(context, eventId, sessionId)

        if (updateDate == null || updateDate == 0L) {
            updateGuestList(null, false) //initial download

            return
        }

        updateGuestList(updateDate, false)
    }

    fun cancel() {
        // Posted before the service is cancelled, so the next deltaUpdate is not skipped.
        isDownloading.postValue(false)
        guestService.cancel()
    }

    /**
     * Uploads the session's pending tickets with checkValue and pending both true. On success
     * checkinWorker applies the answer before success runs; each failure builds a message for
     * fail.
     */
    private fun pendingCheckin(
        success: () -> Unit,
        fail: (message: String) -> Unit
    ) {
        // Read synchronously on the caller's thread.
        val guests = guestRepository.getPendingTickets(eventId, sessionId)

        checkinService.doCheckin(
            Request.Checkin(eventId, sessionId, token, true, true, guests),
            object : CheckinAPI.Callback {
                override fun onStart() {
                    isRunningCheckin.postValue(true)
                }

                override fun onSuccess(tickets: ArrayList<GuestCheckinJSON>) {
                    checkinWorker.checkPendingTickets(tickets, eventId, sessionId)

                    success()
                }

                override fun onFailCheckin(tickets: ArrayList<GuestCheckinJSON>) {
                    fail(tickets.getFailMessage(context))
                }

                override fun onErrors(errors: List<APIError>) {
                    errors.forEach {
                        LogHandler.logError(it)
                    }

                    fail(errors.getJoinedMessage())
                }

                override fun onNetworkFailure(request: Request.Checkin) {
                    fail(context.getString(R.string.network_failure))
                }
            }
        )
    }

    /**
     * Sends the chosen guests with pending false and the given checkValue. On a network failure
     * the tickets are recorded locally through checkTicketsOffline with the request's own tickets
     * and checkValue, and then onSuccess is called, so callers see the same result as an online
     * success.
     */
    fun checkin(selected: List<Guest>, checkValue: Boolean, onSuccess: () -> Unit, onFail: (message: String) -> Unit) {
        checkinService.doCheckin(
            Request.Checkin(eventId, sessionId, token, checkValue, false, selected),
            object : CheckinAPI.Callback {
                override fun onStart() {
                    // This uses setValue, so doCheckin must call onStart on the main thread.
                    isRunningCheckin.value = true
                }

                override fun onSuccess(tickets: ArrayList<GuestCheckinJSON>) {
                    checkinWorker.checkinTickets(
                        tickets,
                        eventId,
                        sessionId,
                        checkValue
                    )

                    onSuccess()
                }

                override fun onFailCheckin(tickets: ArrayList<GuestCheckinJSON>) {
                    onFail(tickets.getFailMessage(context))
                }

                override fun onErrors(errors: List<APIError>) {
                    errors.forEach {
                        LogHandler.logError(it)
                    }

                    onFail(errors.getJoinedMessage())
                }

                override fun onNetworkFailure(request: Request.Checkin) {
                    checkinWorker.checkTicketsOffline(request.tickets, request.checkValue)
                    onSuccess()
                }
            }
        )
    }

    /**
     * Each access builds a new LiveData chain, so two reads give two separate queries.
     */
    val validList: LiveData<List<Guest>>
        get() = getList(false, validLimit)

    val checkedList: LiveData<List<Guest>>
        get() = getList(true, checkedLimit)

    /**
     * it.first carries the search term and type list from trigger, and it.second carries the row
     * limit. The term is passed three ways: as typed, after unmask(), and that result after
     * applyCPFMask(). Null parts fall back to an empty term, no types and SCROLL_PAGE_SIZE rows;
     * eventId and sessionId are read on each run.
     */
    private fun getList(checked: Boolean, limit: MutableLiveData<Long>) =
        DoubleTrigger(trigger, limit).switchMap {
            val unmasked = (it.first?.first ?: "").unmask()
            guestRepository.getFilteredGuestList(
                it.first?.first ?: "",
                unmasked,
                unmasked.applyCPFMask(),
                checked,
                eventId,
                sessionId,
                it.first?.second ?: listOf(),
                it.second ?: SCROLL_PAGE_SIZE
            )
        }

    val validListCount: LiveData<Long>
        get() = getListCount(false)

    val checkedListCount: LiveData<Long>
        get() = getListCount(true)

    /**
     * Same term handling as getList, but no row limit is passed.
     */
    private fun getListCount(checked: Boolean) =
        countTrigger.switchMap {
            val unmasked = (it.first ?: "").unmask()
            guestRepository.getFilteredGuestListCount(
                it.first ?: "",
                unmasked,
                unmasked.applyCPFMask(),
                checked,
                eventId,
                sessionId,
                it.second ?: listOf()
            )
        }

    fun insertAll(lists: Pair<List<Guest>, List<GuestType>>) =
        GlobalScope.launch(Dispatchers.IO) {
            guestRepository.insertAll(lists.first, lists.second)
        }

    /**
     * id 0 raises the limit of the list built from validLimit; any other id raises the
     * checkedLimit list. Example: 500 becomes 1000, and the new value reruns that list's query. A
     * null value stays null.
     */
    fun updateLimit(id: Int) =
        if (id == 0) {
            validLimit.value = validLimit.value?.plus(SCROLL_PAGE_SIZE)
            validLimit
        } else {
            checkedLimit.value = checkedLimit.value?.plus(SCROLL_PAGE_SIZE)
            checkedLimit
        }

    /**
     * Both lists return to 500 rows. setValue is used, so call this from the main thread.
     */
    fun resetLimits() {
        validLimit.value = SCROLL_PAGE_SIZE
        checkedLimit.value = SCROLL_PAGE_SIZE
    }

    private fun setTicketsNotSynced() {
        guestRepository.setNotSynced(eventId, sessionId)
    }

    private fun deleteNotSyncedTickets() {
        guestRepository.deleteNotSynced(eventId, sessionId)
    }

    override fun onCleared() {
        super.onCleared()
        // Stopping the timer also clears deltaPaused.
        stopDelta()
        parentJob.cancel()
    }
}
