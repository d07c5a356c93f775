/*
 * Keeps the local guest data for one event session in step with the server for the entrance
 * report, and serves report data from the local database. setData must be called first, since
 * every sync step reads the lateinit context and the ids it stores. startDelta schedules
 * deltaUpdate on a timer. Each run first uploads pending check-ins through CheckinAPI. Then,
 * whether that upload succeeded or failed, it asks GuestAPI for guests changed since the last
 * saved update time. guestCallback receives the pages, writes them through GuestRepository,
 * records the new update time and drives isDownloading, which makes new runs return early while a
 * download is in progress.
 */
package com.prinotro.entrance.viewModel

import android.app.Application
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.prinotro.backstage.base.ServiceManager
import com.prinotro.backstage.base.base.BaseViewModel
import com.prinotro.backstage.base.trackers.LogHandler
import com.prinotro.backstage.base.util.PreferencesHelper
import com.prinotro.entrance.R
import com.prinotro.entrance.helpers.LogHelper
import com.prinotro.entrance.helpers.SYNC_DELAY_MILLISECONDS
import com.prinotro.entrance.helpers.getFailMessage
import com.prinotro.entrance.helpers.getJoinedMessage
import com.prinotro.entrance.helpers.toModel
import com.prinotro.entrance.model.EntranceDatabase
import com.prinotro.entrance.model.data.EntranceReportCount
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
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class EntranceReportVM(app: Application) : BaseViewModel(app) {

    /**
     * Posted true when a download starts and false when it finishes or succeeds; deltaUpdate and
     * deltaDownload return early while it is true.
     */
    var isDownloading = MutableLiveData<Boolean>()
    /**
     * Posted true by the check-in callback's onStart.
     */
    var isRunningCheckin = MutableLiveData<Boolean>()
    private lateinit var context: Context
    /**
     * Time in milliseconds of the last successful guest download; the same value is saved in
     * preferences, where deltaDownload reads it back as the start time of the next request.
     */
    var updatedAt = MutableLiveData<Long>()
    /**
     * Both ids stay empty until setData; every sync request and repository call made by the sync
     * path uses them.
     */
    private var eventId = ""
    private var sessionId = ""

    private val guestRepository: GuestRepository
    private val checkinWorker: CheckinDatabaseWorker
    private val guestService: GuestAPI
    private val checkinService: CheckinAPI
    private var timer = Timer()
    private var downloadedPages = 0
    private var totalPages = 1

    /**
     * Receives GuestAPI's progress for every download started here. For a full download the
     * session's rows are marked not synced at the start and deleteNotSynced runs after success, so
     * these two calls must stay paired.
     */
    private val guestCallback = object : GuestAPI.Callback {
        override fun onStartDownload(isFull: Boolean) {
            isDownloading.postValue(true)
            downloadedPages = 0
            if (isFull) {
                setTicketsNotSynced()
            }
        }

        override fun onDownloadPage(pagination: PaginationInfo, guests: List<GuestJSON>) {
            totalPages = pagination.lastPage
            // Conversion and insert run in a coroutine, so this callback returns before the page
            // is stored.
            downloadedPages++
            scope.launch {
                guests.toModel(eventId, sessionId)
                    .let { insertAll(it) }
            }
        }

        override fun onNetworkError() {
        }

        override fun onError(error: APIError) {
            LogHandler.logError(error)
        }

        override fun onFinishDownload() {
            isDownloading.postValue(false)
        }

        override fun onSuccess(isFull: Boolean) {
            isDownloading.postValue(false)
            // The time is taken when success is reported, not when the request started, and
            // becomes the from value of the next delta request.
            val currentTimeMillis = System.currentTimeMillis()
            PreferencesHelper.saveSessionLastUpdate(
                app, eventId, sessionId, currentTimeMillis
            )
            // This uses setValue rather than postValue, so this callback must arrive on the main
            // thread.
            updatedAt.value = currentTimeMillis
            if (isFull) {
                deleteNotSyncedTickets()
            }
        }
    }

    init {
        // The worker and the view model share one repository built from the database's two DAOs.
        with (EntranceDatabase.getDatabase(app)) {
            guestRepository = GuestRepository(this.guestDao(), this.guestTypeDao())
            checkinWorker = CheckinDatabaseWorker(guestRepository, app)
        }
        guestService = GuestAPI(ServiceManager.service.entrance, app, guestCallback)
        checkinService = CheckinAPI(ServiceManager.service.checkin, app)
    }

    /**
     * Runs deltaUpdate at once and then every SYNC_DELAY_MILLISECONDS (10 s). The old timer is
     * cancelled first so only one ticks.
     */
    fun startDelta() {
        stopDelta()
        // A cancelled java.util.Timer cannot schedule again, so each start needs a new one.
        timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                deltaUpdate()
            }
        }, 0, SYNC_DELAY_MILLISECONDS)
    }

    fun stopDelta() {
        // Cancelling an already cancelled Timer has no effect, so this can run before any start
        // and again from onCleared.
        timer.cancel()
    }

    override fun onCleared() {
        super.onCleared()
        stopDelta()
    }

    /**
     * Must run before startDelta or anything that reaches getToken, because reading the lateinit
     * context earlier throws.
     */
    fun setData(context: Context, event: String, session: String) {
        this.context = context
        this.eventId = event
        this.sessionId = session
    }

    /**
     * Runs on the timer's thread. Both outcomes of the upload lead to deltaDownload, so a failing
     * upload is logged but never blocks the guest list refresh.
     */
    fun deltaUpdate() {
        if (isDownloading.value == true) {
            return
        }
        pendingCheckin(
            onSuccessAction = {
                deltaDownload()
            },
            onFailAction = {
                LogHelper.logPendingCheckinError(eventId, it, context)
                deltaDownload()
            }
        )
    }

    private fun deltaDownload() {
        if (isDownloading.value == true) {
            return
        }
        // Example: no saved time, or 0, gives updateGuestList(null), a request with no start time;
        // a saved 5000 is passed on as from.
        val lastUpdate = PreferencesHelper.getSessionLastUpdate(context, eventId, sessionId)
        if (lastUpdate == null || lastUpdate == 0L) {
            updateGuestList(null)
        } else {
            updateGuestList(lastUpdate)
        }
    }

    /**
     * The request is made inside a coroutine on the view model's scope, so this returns its Job at
     * once.
     */
    private fun updateGuestList(from: Long?) = scope.launch {
        guestService.getGuestList(eventId, sessionId, getToken(), from)
    }

    /**
     * Uploads the tickets the repository reports as pending for this session, with checkValue and
     * pending both true. On success checkinWorker applies the server's answer before
     * onSuccessAction runs; the three failure callbacks each build a message and pass it to
     * onFailAction.
     */
    private fun pendingCheckin(
        onSuccessAction: () -> Unit,
        onFailAction: (String)-> Unit
    )  {
        // Read synchronously on the caller's thread, which is the timer thread when reached from
        // deltaUpdate.
        val data = guestRepository.getPendingTickets(eventId, sessionId)
        val callback = object : CheckinAPI.Callback {
            override fun onStart() {
                isRunningCheckin.postValue(true)
            }

            override fun onFailCheckin(tickets: ArrayList<GuestCheckinJSON>) {
                onFailAction(tickets.getFailMessage(context))
            }

            override fun onNetworkFailure(request: Request.Checkin) {
                val message = context.getString(R.string.network_failure)
                onFailAction(message)
            }

            override fun onErrors(errors: List<APIError>) {
                errors.map {
                    LogHandler.logError(it)
                }
                // The message is the resource text followed by the errors' joined message.
                val message = context.getString(R.string.list_checkin_errors) + errors.getJoinedMessage()
                onFailAction(message)
            }

            override fun onSuccess(tickets: ArrayList<GuestCheckinJSON>) {
                checkinWorker.checkPendingTickets(tickets, eventId, sessionId)
                onSuccessAction()
            }
        }

        checkinService.doCheckin(
            Request.Checkin(
                eventId = eventId,
                sessionId = sessionId,
                userToken = getToken(),
                checkValue = true,
                pending = true,
                tickets = data
            ), callback
        )
    }

    /**
     * Read from preferences on each call, so the next request uses a changed token.
     */
    private fun getToken() = PreferencesHelper.getToken(context)

    private fun setTicketsNotSynced() {
        guestRepository.setNotSynced(eventId, sessionId)
    }

    private fun deleteNotSyncedTickets() {
        guestRepository.deleteNotSynced(eventId, sessionId)
    }

    /**
     * These three queries take the ids as arguments instead of using the ids from setData, so they
     * work before setData is called.
     */
    fun getTicketsCount(
        eventId: String,
        sessionId: String
    ): LiveData<EntranceReportCount> {
        return guestRepository.getTicketsCount(eventId, sessionId)
    }

    fun getSessionGuestList(
        eventId: String, sessionId: String
    ) : LiveData<List<Guest>> {
        return guestRepository.guetSessionGuestList(eventId, sessionId)
    }

    fun getGuestValidatedTime(
        eventId: String, sessionId: String
    ) : LiveData<List<Long>> {
        return guestRepository.getGuestValidatedTime(eventId, sessionId)
    }

    /**
     * Runs on Dispatchers.IO. The pair holds the guests first and the guest types second, as
     * toModel produces them.
     */
    fun insertAll(lists: Pair<List<Guest>, List<GuestType>>) = scope.launch(Dispatchers.IO){
        guestRepository.insertAll(lists.first, lists.second)
    }
}
