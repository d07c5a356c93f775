/*
 * Runs ticket scanning for one event session: it reads the event, session and pre-validation flag
 * from the intent, hands them to ScannerVM and turns each outcome reported through a ScanDelegate
 * into a saved HistoryItem. Each outcome also plays a beep and flashes a colored overlay, while
 * the observed history LiveData refreshes the list adapter. The screen switches between a reader
 * layout and a camera layout, and enters reader mode once the view model reports the reader
 * operational. Lifecycle calls map onto the view model: pause on pause, release on resume, enable
 * at the end of setup and disable on destroy.
 */
package com.prinotro.entrance.ui.scanner

import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.prinotro.backstage.base.base.BaseActivity
import com.prinotro.backstage.base.helpers.CAMERA_ACCESS_REQUEST
import com.prinotro.backstage.base.helpers.changeDateFormat
import com.prinotro.backstage.base.helpers.FormatDate
import com.prinotro.backstage.base.helpers.Permissions
import com.prinotro.backstage.base.helpers.STORAGE_ACCESS_REQUEST
import com.prinotro.backstage.base.helpers.SoundHelper
import com.prinotro.backstage.base.helpers.UserPermissionHelper
import com.prinotro.backstage.base.helpers.setupActivity
import com.prinotro.database.event.entity.Event
import com.prinotro.database.event.entity.EventSession
import com.prinotro.design.helper.setVisible
import com.prinotro.entrance.R
import com.prinotro.entrance.databinding.ActivityEntranceScannerBinding
import com.prinotro.entrance.helpers.ANIMATION_DEFAULT
import com.prinotro.entrance.helpers.Alerts
import com.prinotro.entrance.model.data.HistoryType
import com.prinotro.entrance.model.entity.Guest
import com.prinotro.entrance.model.entity.HistoryItem
import com.prinotro.entrance.router.EntranceRouter
import com.prinotro.entrance.viewModel.scanner.ScannerVM

class ScannerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {

        // The binding is inflated and handed to setupActivity before super.onCreate, so it exists
        // before any of the setup calls below touch its views.
        binding = ActivityEntranceScannerBinding.inflate(layoutInflater)
        setupActivity(binding.root)

        super.onCreate(savedInstanceState)

        // The order matters: setupData assigns event and session, and setupPermissions and
        // setupViewModel read both of them.
        setupData()
        setupPermissions()
        setupViewModel()
        setupList()
        setupButtons()
    }


    private val soundHelper = SoundHelper()
    private val viewModel: ScannerVM by viewModels()
    private val router = EntranceRouter(this)
    private lateinit var binding: ActivityEntranceScannerBinding
    private var permissions: UserPermissionHelper? = null
    /**
     * The adapter's callback receives a Guest and routes to the validated-ticket screen for that
     * guest through showDuplicatedScreen.
     */
    private val adapter = ScannerHistoryAdapter(this) { guest ->
        showDuplicatedScreen(guest)
    }

    private lateinit var event: Event
    private lateinit var session: EventSession
    /**
     * Defaults to false when the intent carries no "isPreValidation" extra, and is passed on to
     * the view model in setupViewModel.
     */
    private var isPreValidation = false

    override fun onPause() {
        super.onPause()
        viewModel.pause()
    }

    /**
     * Resuming calls release, the same call that each scan result and the trigger callback make.
     */
    override fun onResume() {
        super.onResume()
        viewModel.release()
    }

    private fun setupList() {
        binding.list.adapter = adapter
        binding.list.visibility = View.GONE
    }

    private fun setupData() {
        session = intent.getParcelableExtra("session") ?: return
        event = intent.getParcelableExtra("event") ?: return
        isPreValidation = intent.getBooleanExtra("isPreValidation", false)

        // The info line joins the reformatted session date and the prefixed event id with " - ",
        // giving the date, then " - ", then the id.
        val eventId = getString(R.string.id_event_prefix, event.id)
        val date = session.dateTime?.changeDateFormat(FormatDate.TIMESTAMP, FormatDate.DEFAULT_SEPARATOR)

        val eventInfo = listOf(
                date,
                eventId
        ).joinToString(" - ")

        with (binding) {
            txtEventTitle.text = event.name
            txtEventInfo.text = eventInfo
        }
    }


    private fun setupPermissions() {
        permissions = UserPermissionHelper(this, event.staff)
        // Ticket codes show in the list only when the staff permissions allow it, and they stay
        // hidden if the helper is null.
        adapter.showCode = permissions?.canSeeTicketCode ?: false
    }


    private fun setupViewModel() {

        // The session id is handed over as a String, the same form used for HistoryItem.sessionId
        // in addHistoryItem.
        viewModel.setData(event.id, session.id.toString(), isPreValidation)

        // Each delegate outcome maps to one HistoryType. Only invalidCode has no Guest, so its
        // history item carries a null ticketId.
        viewModel.setupDecoder(this, binding, object : ScannerVM.ScanDelegate {
            override fun invalidCode(code: String) {
                addHistoryItem(HistoryType.INVALID, code, null)
            }

            override fun validTicket(ticket: Guest) {
                addHistoryItem(HistoryType.VALID, ticket.ticketCode, ticket)
            }

            override fun validatedTicket(ticket: Guest) {
                addHistoryItem(HistoryType.VALIDATED, ticket.ticketCode, ticket)
            }

            override fun wrongLine(ticket: Guest) {
                addHistoryItem(HistoryType.WRONG_LINE, ticket.ticketCode, ticket)
            }

            override fun refunded(ticket: Guest) {
                addHistoryItem(HistoryType.REFUNDED, ticket.ticketCode, ticket)
            }

            // A trigger press only releases the reader, and it does so on the UI thread.
            override fun onTriggerPressed() = runOnUiThread {
                releaseReader()
            }

            // While a code is being checked, the adapter shows its loading state and the list
            // scrolls to the end. addHistoryItem clears that state again.
            override fun loading(code: String) {
                runOnUiThread {
                    adapter.setLoading(true)
                    animateLists()
                }
            }

            override fun showAlert(title: Int, message: Int, code: String, otp: String?) {
                displayAlert(title, message, code, otp)
            }
        })

        viewModel.isReaderOperational().observe(this) { isOperational ->
            if (isOperational) {
                enableReaderMode()
            }
        }

        viewModel.getHistory().observe(this) { history ->

            if (adapter.loadItems(history)) {
                animateLists()
            }

            // The list shows once there is history. In reader mode the placeholder
            // image shows only while history is empty.
            binding.list.setVisible(history.isNotEmpty())
            binding.readerImage.setVisible(history.isEmpty() && !viewModel.isCameraMode)

        }

        // Enabling comes last, after the decoder, the delegate and both observers are in place.
        viewModel.enable()
    }


    private fun showDuplicatedScreen(ticket: Guest) {
        router.showValidatedTicket(event, session, ticket)

    }


    private fun playBeep(type: HistoryType) {
        // The beep variant is true only for VALID. Every other outcome, such as INVALID,
        // WRONG_LINE, REFUNDED or VALIDATED, plays the other sound.
        soundHelper.playBeep(this, type == HistoryType.VALID)
    }

    /**
     * Records one scan outcome. It releases the reader, builds a HistoryItem stamped with the
     * current time in milliseconds and type.index, and saves it through the view model. The UI
     * updates are wrapped in runOnUiThread because this is reached from delegate callbacks, which
     * the code treats as possibly off the UI thread.
     */
    private fun addHistoryItem(type: HistoryType, code: String, ticket: Guest?) {

        viewModel.release()

        val now = System.currentTimeMillis()

        val itemLog = HistoryItem(
            timestamp = now,
            eventId = event.id,
            sessionId = this.session.id.toString(),
            type = type.index,
            code = code,
            ticketId = ticket?.id
        )

        viewModel.saveHistory(itemLog)

        runOnUiThread {
            adapter.setLoading(false)
            playBeep(type)

            // After any result the list is forced visible and the placeholder hidden, without
            // waiting for the history observer.
            binding.list.visibility = View.VISIBLE
            binding.readerImage.visibility = View.GONE

            blinkView(type)
        }
    }


    /**
     * Tints the overlay with the outcome's color, then fades it from fully opaque to transparent
     * over ANIMATION_DEFAULT milliseconds. The listener shows the overlay only for the length of
     * the fade.
     */
    private fun blinkView(type: HistoryType) {

        val backgroundColor = ContextCompat.getColor(this, type.color)
        binding.overlayColor.setBackgroundColor(backgroundColor)

        val anim = AlphaAnimation(1.0f, 0.0f).apply {
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    // set visible at beginning
                    binding.overlayColor.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation?) {
                    // set invisible at end
                    binding.overlayColor.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {
                    // ignored
                }
            })
            duration = ANIMATION_DEFAULT
        }

        binding.overlayColor.startAnimation(anim)
    }


    private fun animateLists() {
        // This scrolls to the last row, at index itemCount - 1. With an empty adapter that index
        // is -1.
        binding.list.scrollToPosition(adapter.itemCount -1)
    }

    private fun enableReaderMode() {
        binding.btnReaderMode.visibility = View.VISIBLE
        readerMode()
    }

    private fun releaseReader() {
        viewModel.release()
    }

    /**
     * Reader layout: a black background and reader controls, with the event header and camera
     * buttons hidden. Both the placeholder image and the list depend on whether the adapter has
     * items, so exactly one of them shows.
     */
    private fun readerMode() {

        viewModel.readerMode()

        val background = ContextCompat.getColor(this, R.color.black)

        with (binding) {

            readerInfo.visibility = View.VISIBLE
            readerImage.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
            readerButtons.visibility = View.VISIBLE

            eventLayout.visibility = View.GONE
            cameraButtons.visibility = View.GONE

            list.visibility = if (adapter.itemCount > 0) View.VISIBLE else View.GONE

            // Here this.background is the binding's view named background. The local val of the
            // same name holds the color.
            this.background.setBackgroundColor(background)

            // The flash button is reset to unselected whenever the mode is entered.
            btnReaderFlash.isSelected = false
        }
    }

    /**
     * Camera layout: the reverse of readerMode, with the list always visible and a black_20
     * background.
     */
    private fun cameraMode() {
        viewModel.cameraMode()

        val background = ContextCompat.getColor(this, R.color.black_20)

        with (binding) {

            readerInfo.visibility = View.GONE
            readerImage.visibility = View.GONE
            readerButtons.visibility = View.GONE

            eventLayout.visibility = View.VISIBLE
            cameraButtons.visibility = View.VISIBLE

            list.visibility = View.VISIBLE

            this.background.setBackgroundColor(background)

            btnCameraFlash.isSelected = false
        }
    }

    private fun setupButtons() {

        with(binding) {
            btnCameraFlash.setOnClickListener {
                // The button's selected state mirrors what toggleTorch returns, so the view
                // model's result decides the icon. btnReaderFlash does the same with toggleLight.
                btnCameraFlash.isSelected = viewModel.toggleTorch()
            }

            btnReaderFlash.setOnClickListener {
                btnReaderFlash.isSelected = viewModel.toggleLight()
            }

            btnCameraMode.setOnClickListener {
                cameraMode()
            }

            btnReaderMode.setOnClickListener {
                readerMode()
            }
        }

    }

    private fun permissionAlert(requestCode: Int) {

        // A denied CAMERA_ACCESS_REQUEST offers "back" and finishes the screen, since scanning
        // cannot go on without it. Other codes only dismiss the alert.
        val cancelTitle = if (requestCode == CAMERA_ACCESS_REQUEST) R.string.back else R.string.cancel

        // Only the camera case closes the screen on cancel. The other case is a no-op lambda.
        val onCanceled: () -> Unit = if (requestCode == CAMERA_ACCESS_REQUEST) {
            { finish() }
        } else {
            {}
        }

        Alerts.permissionRequired(
            requestCode,
            this,
            getString(cancelTitle),
            onCanceled
        )
    }

    private fun displayAlert(title: Int, message: Int, code: String, otp: String?) {

        // The dialog cannot be cancelled, so OK is the only way out. OK re-submits the code with
        // its otp, unless the code is empty, in which case it only dismisses.
        val dialog = AlertDialog.Builder(this).apply {
            setTitle(title)
            setMessage(message)

            setCancelable(false)

            setNegativeButton(getString(R.string.ok)) { _, _ ->
                if (code.isNotEmpty()) {
                    viewModel.validateCode(code, otp)
                }
            }
        }

        dialog.show()
    }

    private fun askForLogPermission() {
        Permissions.storage(this)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the camera and storage request codes are handled, and only when grantResults is
        // non-empty; a request that comes back with no results is ignored. Only the first result
        // is checked.
        val isCorrectResult = (listOf(CAMERA_ACCESS_REQUEST, STORAGE_ACCESS_REQUEST).contains(requestCode) && grantResults.isNotEmpty())

        if (!isCorrectResult) return

        if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            permissionAlert(requestCode)
            return
        }

        // CAMERA_ACCESS_REQUEST is the one that sets up the camera. The other handled code needs no
        // follow-up once granted.
        if (requestCode == CAMERA_ACCESS_REQUEST) {
            viewModel.setupCamera()
        }
    }

    override fun onDestroy() {
        // The view model is disabled before the activity's own teardown runs.
        viewModel.disable()
        super.onDestroy()
    }
}
