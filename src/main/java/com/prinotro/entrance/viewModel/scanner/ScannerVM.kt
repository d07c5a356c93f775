/*
 * Reads ticket codes from either a camera or a hardware reader, checks each one against the local
 * guest database, and reports the outcome to a ScanDelegate. setupDecoder must run before any scan
 * or mode call, because it sets the activity, the delegate and both workers. setData must run
 * before validateCode, because it sets eventId and sessionId. Both workers pass decoded text
 * through getQRCodeInfo into validateCode, which decides most results locally and calls the remote
 * check-in API only for an unchecked ticket. Each reported outcome goes through readCode, which
 * clears isValidating and records the code and time used to suppress repeated camera reads.
 */
package com.prinotro.entrance.viewModel.scanner

import android.app.Application
import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.prinotro.backstage.base.ServiceManager
import com.prinotro.backstage.base.base.BaseViewModel
import com.prinotro.backstage.base.util.PreferencesHelper
import com.prinotro.entrance.R
import com.prinotro.entrance.databinding.ActivityEntranceScannerBinding
import com.prinotro.entrance.helpers.toData
import com.prinotro.entrance.helpers.toJSONOrNull
import com.prinotro.entrance.model.EntranceDatabase
import com.prinotro.entrance.model.entity.Guest
import com.prinotro.entrance.model.entity.HistoryItem
import com.prinotro.entrance.model.repository.GuestRepository
import com.prinotro.entrance.model.repository.HistoryRepository
import com.prinotro.entrance.model.repository.SingleCheckinAPI
import com.prinotro.entrance.model.repository.filter.GuestTypeRepository
import com.prinotro.entrance.model.request.Request
import com.prinotro.entrance.workers.CheckinDatabaseWorker
import com.prinotro.entrance.workers.camera.CameraWorker
import com.prinotro.entrance.workers.camera.ReaderWorker
import com.prinotro.sdk.model.response.GuestCheckinJSON

class ScannerVM(app: Application) : BaseViewModel(app) {

    /**
     * showAlert takes string resource ids; among the check-in failures, only duplicate, refund and
     * invalid OTP pass the ticket code and otp along.
     */
    interface ScanDelegate {
        fun invalidCode(code: String)
        fun validTicket(ticket: Guest)
        fun validatedTicket(ticket: Guest)
        fun refunded(ticket: Guest)
        fun wrongLine(ticket: Guest)
        fun loading(code: String)
        fun showAlert(title: Int, message: Int, code: String = "", otp: String? = null)
        fun onTriggerPressed()
    }

    private lateinit var activity: AppCompatActivity
    private lateinit var delegate: ScanDelegate
    private lateinit var eventId: String
    private lateinit var sessionId: String
    /**
     * When true, a ticket that passes the refund and type checks is reported valid without looking
     * at its checked flag or calling the API.
     */
    private var isPreValidation = false
    /**
     * Set by validateCode and cleared only in readCode; while it is true, every new scan is
     * dropped.
     */
    private var isValidating = false
    private lateinit var readerWorker: ReaderWorker
    private lateinit var cameraWorker: CameraWorker
    /**
     * Selects which worker enable, disable, release and pause act on.
     */
    var isCameraMode = true

    /**
     * Together with lastReadTimestamp and DELAY_BETWEEN_READING, this stops the camera from
     * validating the same code again while that code stays in view.
     */
    private var lastReadCode: String = ""
    private var lastReadTimestamp: Long = 0
    private var isFlashOn: Boolean = false

    private val guestRepository: GuestRepository
    private val typeRepository: GuestTypeRepository
    private val checkinWorker: CheckinDatabaseWorker
    private val historyRepository: HistoryRepository
    private val checkinAPI: SingleCheckinAPI

    /**
     * One database instance supplies every repository; the guest and type repositories share one
     * guest type dao, and checkinWorker writes through guestRepository.
     */
    init {
        val context: Context = app

        EntranceDatabase.getDatabase(context).also {
            val guestTypeDao = it.guestTypeDao()
            guestRepository = GuestRepository(it.guestDao(), guestTypeDao)
            typeRepository = GuestTypeRepository(guestTypeDao)
            checkinWorker = CheckinDatabaseWorker(guestRepository, context)

            historyRepository = HistoryRepository(it.historyDao())
        }
        checkinAPI = SingleCheckinAPI(context, ServiceManager.getService().checkin)
    }

    private fun getToken(): String = PreferencesHelper.getToken(activity)

    /**
     * Keys of the guest types selected for the current event and session; an empty selection sends
     * every found, unrefunded ticket to wrongLine.
     */
    private fun filter(): List<String> {
        val types = typeRepository
            .getTypes(selected = true, eventId, sessionId)
            .map { t -> t.key }
        return types
    }

    /**
     * The lateinit fields set here are read by validateCode and getHistory, which throw if this
     * has not run.
     */
    fun setData(eventId: String, sessionId: String, isPreValidation: Boolean) {
        this.eventId = eventId
        this.sessionId = sessionId
        this.isPreValidation = isPreValidation
    }

    fun getHistory() = historyRepository.getHistory(eventId, sessionId)
    fun saveHistory(item: HistoryItem) = historyRepository.insertHistory(item)

    fun setupDecoder(
        activity: AppCompatActivity,
        binding: ActivityEntranceScannerBinding,
        delegate: ScanDelegate
    ) {
        this.activity = activity
        this.delegate = delegate
        // Both workers hand decoded text to the same getQRCodeInfo and validateCode path.
        cameraWorker =
            CameraWorker(activity, binding) {
                getQRCodeInfo(it)
                    .also { (code, otp) -> validateCode(code, otp) }
            }

        readerWorker =
            ReaderWorker(activity, object : ReaderWorker.Delegate {
                override fun onDetect(code: String) {
                    getQRCodeInfo(code)
                        .also { (code, otp) -> validateCode(code, otp) }
                }

                override fun onTriggerPressed() {
                    delegate.onTriggerPressed()
                }

            })
    }

    /**
     * When the text parses as JSON, {"saleticket_code":"A1","totp_token":"99"} gives ("A1","99");
     * when toJSONOrNull yields null, plain "A1" gives ("A1", null), and a JSON object without the
     * code key falls back to the whole raw text.
     */
    fun getQRCodeInfo(qrCodeData: String): Pair<String, String?> {
        val jsonObject = qrCodeData.toJSONOrNull()
        val ticketCode = jsonObject?.takeIf { it.has(TICKET_CODE_JSON_KEY) }?.getString(TICKET_CODE_JSON_KEY) ?: qrCodeData
        val otp = jsonObject?.takeIf { it.has(TOTP_JSON_KEY) }?.getString(TOTP_JSON_KEY)
        return Pair(ticketCode, otp)
    }

    fun isReaderOperational() = readerWorker.isOperational

    fun setupCamera() {
        cameraWorker.setupReader()
    }

    private fun startCamera() {
        cameraWorker.start()
    }

    private fun stopCamera() {
        cameraWorker.stop()
    }

    private fun releaseCamera() {
        cameraWorker.release()
    }

    private fun pauseCamera() {
        cameraWorker.pause()
    }

    fun enable() {
        if (isCameraMode) {
            cameraWorker.enable()
        } else {
            readerWorker.enable()
        }
    }

    fun disable() {
        if (isCameraMode) {
            cameraWorker.disable()
        } else {
            readerWorker.disable()
        }
    }

    fun release() {
        if (isCameraMode) {
            releaseCamera()
        } else {
            readerWorker.enable()
        }
    }

    fun pause() {
        if (isCameraMode) {
            pauseCamera()
        } else {
            readerWorker.disable()
        }
    }

    fun toggleLight(): Boolean = readerWorker.toggleLight()

    /**
     * The flash state is tracked here rather than read from the camera; cameraMode and readerMode
     * reset it to false, so the next toggle turns the flash on.
     */
    fun toggleTorch(): Boolean {
        isFlashOn = !isFlashOn
        cameraWorker.flash(isFlashOn)
        return isFlashOn
    }

    /**
     * The reader light and the reader are switched off before the camera is enabled and started;
     * the flash is forced off to match isFlashOn.
     */
    fun cameraMode() {
        isCameraMode = true
        readerWorker.turnLightOff()
        isFlashOn = false
        readerWorker.disable()
        cameraWorker.enable()
        startCamera()
        cameraWorker.flash(false)
    }

    /**
     * The camera is stopped and disabled before the reader is enabled, so only one source feeds
     * validateCode.
     */
    fun readerMode() {
        isCameraMode = false
        readerWorker.turnLightOff()
        isFlashOn = false
        stopCamera()
        cameraWorker.disable()
        readerWorker.enable()
    }

    /**
     * The request uses the guest's own event and session plus the stored user token; each callback
     * updates the local database where needed and then reports through a callback that calls
     * readCode.
     */
    private fun checkTicket(guest: Guest, otp: String?) {
        val eventId = guest.eventId
        val sessionId = guest.sessionId
        val token = getToken()
        val singleCheckinBody = Request.SingleCheckin(
            ticket = guest,
            otp = otp,
            eventId = eventId,
            sessionId = sessionId,
            userToken = token
        )

        checkinAPI.checkin(singleCheckinBody, object : SingleCheckinAPI.Callback {
            override fun onSuccess(ticket: GuestCheckinJSON) {
                // The server's check-in record is written locally before the ticket is reported
                // valid.
                checkinWorker.checkinTickets(listOf(ticket), guest.eventId, guest.sessionId, true)
                validCallback(guest)
            }

            override fun onSessionError(ticket: GuestCheckinJSON) {
                // Deleting the local guest makes later scans of this code fail the local lookup
                // and report invalid without calling the API.
                guestRepository.delete(guest)
                invalidCallback(guest.ticketCode)
                delegate.showAlert(R.string.checkin_error, R.string.ticket_invalid_session)
            }

            override fun onNotFound(ticket: GuestCheckinJSON) {
                guestRepository.delete(guest)
                invalidCallback(guest.ticketCode)
                delegate.showAlert(R.string.checkin_error, R.string.ticket_not_fount)
            }

            override fun onFail(ticket: GuestCheckinJSON) {
                // The server already holds a check-in, so the local status takes the server's
                // lastCheckin and the ticket is reported as already validated.
                guestRepository.updateStatus(guest, ticket.lastCheckin.toData())
                duplicatedCallback(guest)
                delegate.showAlert(
                    R.string.checkin_error, R.string.ticket_already_updated,
                    guest.ticketCode, otp
                )
            }

            override fun onRefund(ticket: GuestCheckinJSON) {
                guestRepository.updateStatus(guest, ticket.lastCheckin.toData())
                refundedCallback(guest)
                delegate.showAlert(
                    R.string.checkin_error, R.string.ticket_already_refunded,
                    guest.ticketCode, otp
                )
            }

            // The local record is left unchanged, so rescanning with a correct otp can still check
            // the ticket in.
            override fun onInvalidOTP() {
                invalidCallback(guest.ticketCode)
                delegate.showAlert(
                    R.string.checkin_error,
                    R.string.ticket_totp_invalid,
                    guest.ticketCode,
                    otp
                )
            }

            // When the API times out, the ticket is checked in offline through checkinWorker and
            // reported valid.
            override fun onTimeout() {
                val timeOutChannel = listOf(guest)
                checkinWorker.checkTicketsOffline(timeOutChannel, true)
                validCallback(guest)
            }
        })
    }

    /**
     * When a scan is blocked, the camera is released and the delegate hears nothing; the return
     * inside the inline let leaves validateCode itself.
     */
    fun validateCode(code: String, otp: String?) {
        if (isValidationBlocked(code)) {
            releaseCamera()
            return
        }

        isValidating = true

        // The lookup uses the view model's event and session from setData.
        guestRepository.getTicket(code, eventId, sessionId)
            .let { ticket ->
                if (ticket == null) {
                    invalidCallback(code)
                    return
                }

                val types = filter()

                // Order decides the result: a refunded ticket of the wrong type reports refunded,
                // and under pre-validation an already checked ticket still reports valid.
                when {
                    ticket.refunded -> refundedCallback(ticket)
                    !types.contains(ticket.typeId) -> wrongLineCallback(ticket)
                    isPreValidation -> validCallback(ticket)
                    ticket.checked -> duplicatedCallback(ticket)
                    else -> checkStatus(ticket, otp)
                }
            }
    }

    /**
     * The && binds tighter than ||. In camera mode, the same code read at t and again at t+3000 is
     * blocked, while at t+4000 it is allowed. Reader mode is blocked only by isValidating.
     */
    private fun isValidationBlocked(code: String) =
        isValidating || isCameraMode && code == lastReadCode &&
                System.currentTimeMillis() - lastReadTimestamp < DELAY_BETWEEN_READING

    private fun invalidCallback(code: String) {
        delegate.invalidCode(code)
        readCode(code)
    }

    private fun refundedCallback(ticket: Guest) {
        delegate.refunded(ticket)
        readCode(ticket.ticketCode)
    }

    private fun wrongLineCallback(ticket: Guest) {
        delegate.wrongLine(ticket)
        readCode(ticket.ticketCode)
    }

    /**
     * A duplicate is reported through validatedTicket, not through a separate duplicate method.
     */
    private fun duplicatedCallback(ticket: Guest) {
        delegate.validatedTicket(ticket)
        readCode(ticket.ticketCode)
    }

    private fun validCallback(ticket: Guest) {
        delegate.validTicket(ticket)
        readCode(ticket.ticketCode)
    }

    /**
     * This is the only place isValidating is cleared, so an outcome that never reaches here leaves
     * every later scan blocked.
     */
    private fun readCode(code: String) {
        lastReadCode = code
        lastReadTimestamp = System.currentTimeMillis()
        isValidating = false
    }

    /**
     * loading is shown first, and the final result arrives later through the SingleCheckinAPI
     * callback.
     */
    private fun checkStatus(ticket: Guest, optCode: String?) {
        delegate.loading(ticket.ticketCode)
        checkTicket(ticket, optCode)
    }

}

private const val TICKET_CODE_JSON_KEY = "saleticket_code"

private const val TOTP_JSON_KEY = "totp_token"

/**
 * Milliseconds, compared with the difference between System.currentTimeMillis readings.
 */
private const val DELAY_BETWEEN_READING = 4000
