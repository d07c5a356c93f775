/*
 * Shows one event session's guest list in two tabs, pending (or pre-validation) and validated,
 * where staff can select guests to validate or uncheck them, search, open filters and lock the
 * screen in entry-control mode. onCreate builds everything in a fixed order, and each setup step
 * relies on fields set by the earlier ones. LiveData from GuestListVM feeds both GuestListFragment
 * instances, and the fragments call back through GuestListActions for selection, paging, refresh
 * and detail screens. Refresh runs a full sync and onResume starts a delta sync; both are stopped
 * on finish, on an invalid-token error and when the partial-sync switch changes. The lock flag is
 * read from UtilPreferencesHelper and blocks back navigation, the filter screen and unchecking.
 */
package com.prinotro.entrance.ui.guestlist

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.snackbar.Snackbar
import com.prinotro.backstage.base.base.BaseActivity
import com.prinotro.backstage.base.helpers.CAMERA_ACCESS_REQUEST
import com.prinotro.backstage.base.helpers.Permissions
import com.prinotro.backstage.base.helpers.STORAGE_ACCESS_REQUEST
import com.prinotro.backstage.base.helpers.UserPermissionHelper
import com.prinotro.backstage.base.helpers.getDisplayDate
import com.prinotro.backstage.base.helpers.preferences.PreferencesHelper
import com.prinotro.backstage.base.helpers.setupActivity
import com.prinotro.backstage.base.util.KeyboardHelper
import com.prinotro.backstage.base.util.LogoutHandler
import com.prinotro.backstage.base.util.PreferencesHelper as UtilPreferencesHelper
import com.prinotro.database.event.entity.Event
import com.prinotro.database.event.entity.EventSession
import com.prinotro.entrance.R
import com.prinotro.entrance.databinding.ActivityEntranceGuestListBinding
import com.prinotro.entrance.databinding.ToolbarEventBinding
import com.prinotro.entrance.helpers.Alerts
import com.prinotro.entrance.helpers.INVALID_USER_TOKEN_ERROR
import com.prinotro.entrance.model.entity.Guest
import com.prinotro.entrance.router.EntranceRouter
import com.prinotro.entrance.ui.filter.GuestFilterActivity
import com.prinotro.entrance.viewModel.GuestListVM
import com.prinotro.sdk.errors.APIError

/**
 * Implements GuestListActions so both list adapters and fragments can use this activity as their
 * callback target.
 */
class GuestListActivity: BaseActivity(), GuestListActions {

    private lateinit var binding: ActivityEntranceGuestListBinding
    private lateinit var toolbarBinding: ToolbarEventBinding

    private lateinit var viewModel: GuestListVM
    private lateinit var router: EntranceRouter
    private val preferencesHelper by lazy { PreferencesHelper(context = this) }
    private lateinit var permissions: UserPermissionHelper

    /**
     * Read from the "isPreValidation" intent extra. When true, only the pending page exists,
     * selection is disabled in both adapters and the first tab uses the pre_validation label.
     */
    private var isPreValidation = false

    /**
     * Validated list, at pager index 1 and only added when not in pre-validation; pendingFragment
     * is always index 0.
     */
    private lateinit var checkedFragment: GuestListFragment
    private lateinit var pendingFragment: GuestListFragment

    /**
     * Both come from intent extras in setupData and must be set before permissions, the view
     * model, the fragments or the toolbar read them.
     */
    private lateinit var event: Event
    private lateinit var session: EventSession

    /**
     * Order matters: setupPermissions needs event.staff, setupFragments needs permissions and
     * calls update() on the view model, and setupViewPager needs both fragments. The observers
     * registered in setupViewModel only deliver once the lifecycle starts, after the fragments
     * exist.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityEntranceGuestListBinding.inflate(layoutInflater)
        toolbarBinding = binding.includeToolbar

        setupActivity(binding.root, false)
        setupRouter()
        setupData()
        setupPermissions()
        setupViewModel()
        setupFragments()
        setupViewPager()
        setupToolbar()
        setupBottomBars()
        setupButtons()
        setupSearch()

        super.onCreate(savedInstanceState)
    }

    override fun openTransactionDetails(guest: Guest) {
        router.showTransactionDetails(event, guest.transactionId)
    }

    override fun openTransferHistory(guest: Guest) {
        router.showTransferHistory(guest.id)
    }

    override fun refreshList() {
        sync()
    }

    /**
     * Passes the page the fragment scrolled to on to the view model so it can raise its load
     * limit.
     */
    override fun onBottomReached(page: Int) {
        updateLimit(page)
    }

    /**
     * The adapters are built with 0 for the pending list and 1 for the validated list, so a zero
     * here is treated as a selection made in the pending list.
     */
    override fun onSelect(tickets: List<Guest>, pending: Int) {
        checkSelected(tickets, pending == 0)
    }

    /**
     * Passes the current partial-sync preference, so the setting toggled in the toolbar takes
     * effect on the next full update.
     */
    private fun sync() {
        viewModel.fullUpdate(preferencesHelper.partialEntranceSyncIsEnabled)
    }

    /**
     * Called from every onResume, for example after coming back from the scanner or the filter
     * screen.
     */
    private fun deltaSync() {
        viewModel.startDelta()
    }

    private fun updateLimit(page: Int) {
        viewModel.updateLimit(page)
    }

    private fun checkin() {
        // Page 0 is always the pending list, so selected guests are validated there and unchecked
        // on any other page.
        val currentIsValidList = binding.viewPager.currentItem == 0
        val targetFragment = if (currentIsValidList) pendingFragment else checkedFragment
        val selectedItems = targetFragment.getSelected()

        // On success, both selections are cleared and the search text is emptied, which through
        // the search watcher also resets the term and the paging limits. On failure, an empty
        // message is replaced by a generic one and shown in a dialog that can only be closed with
        // OK.
        viewModel.checkin(
            selectedItems,
            currentIsValidList,
            onSuccess = {
                checkedFragment.clear()
                pendingFragment.clear()
                binding.includeToolbar.edtSearch.setText("")
                toast(if (currentIsValidList) R.string.validated_tickets else R.string.unchecked_tickets)
            },
            onFail = {
                val message = it.ifEmpty { getString(R.string.checkin_tickets_separetely) }

                val alert = AlertDialog.Builder(this)
                        .setTitle(R.string.something_went_wrong)
                        .setMessage(message)
                        .setCancelable(false)
                        .setNeutralButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                        .create()
                alert.show()
            })
    }

    /**
     * Tells the view model which session to show, then refreshes the last-updated label in both
     * fragments from stored preferences.
     */
    private fun update() {
        viewModel.updateSession(session.id.toString())
        updateFragments()
    }

    private fun updateFragments() {
        // Stored per event id and session id string, the same key pair that setupViewModel passes
        // to the view model.
        val lastUpdate = UtilPreferencesHelper.getSessionLastUpdate(this, event.id, session.id.toString())

        pendingFragment.setUpdated(lastUpdate)
        checkedFragment.setUpdated(lastUpdate)
    }

    private fun setupRouter() {
        router = EntranceRouter(this)
    }

    /**
     * Reads the event from the "eventSession" extra key for the session. A missing extra returns
     * early, so isPreValidation keeps its default of false.
     */
    private fun setupData() {
        event = intent.getParcelableExtra("event") ?: return
        session = intent.getParcelableExtra("eventSession") ?: return
        isPreValidation = intent.getBooleanExtra("isPreValidation", false)
    }

    private fun setupPermissions() {
        // Built from the event's staff; canUncheckGuestItem decides whether the validated list
        // allows selection.
        permissions = UserPermissionHelper(this, event.staff)
    }

    private fun setupViewModel() {
        // Scoped to this activity through the application-based factory, so the same view model
        // instance is returned on configuration change; setData then binds it to this event and
        // session.
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(this.application)).get(GuestListVM::class.java)
        viewModel.setData(this, event.id, session.id.toString())

        viewModel.syncProgress.observe(this) {
            checkedFragment.setProgress(it)
            pendingFragment.setProgress(it)
        }

        // A null list becomes empty and a null count becomes 0, so the fragments never get null.
        viewModel.checkedList.observe(this) { checkedFragment.loadItems(it ?: emptyList()) }
        viewModel.validList.observe(this) { pendingFragment.loadItems(it ?: emptyList()) }

        viewModel.checkedListCount.observe(this) { checkedFragment.loadCount(it ?: 0L) }
        viewModel.validListCount.observe(this) { pendingFragment.loadCount(it ?: 0L) }

        viewModel.updatedAt.observe(this) {
            checkedFragment.setUpdated(it)
            pendingFragment.setUpdated(it)
        }

        viewModel.isDownloading.observe(this) {
            // When is downloading, shows Loading progress on view
            checkedFragment.setRefreshing(it)
            pendingFragment.setRefreshing(it)
        }

        // Each error from the view model opens its own alert.
        viewModel.currentError.observe(this) { error ->
            showErrorAlert(error)
        }
    }

    private fun setupToolbar() {
        toolbarBinding.toolbar.setEvent(event)

        val sessionText = session.getDisplayDate(this)
        toolbarBinding.toolbar.subtitle = sessionText

        // Set before the listener is attached on the next statement, so showing the saved state
        // does not open the confirmation dialog.
        toolbarBinding.switchSyncPartial.isChecked = preferencesHelper.partialEntranceSyncIsEnabled

        // Turning the switch off applies at once, while turning it on needs confirmation.
        // Resetting the switch to false from Cancel or dismissal fires this listener again with
        // false, which runs setPartialSync(false) and so a full refresh.
        toolbarBinding.switchSyncPartial.setOnCheckedChangeListener { _, checked ->

            if (checked.not())
                setPartialSync(false)
            else
                AlertDialog.Builder(this)
                    .setTitle(getString(R.string.entrance_partial_sync_dialog_title))
                    .setMessage(getString(R.string.entrance_partial_sync_dialog_message))
                    .setNegativeButton(R.string.cancel) { _, _ ->
                        toolbarBinding.switchSyncPartial.isChecked = false
                        preferencesHelper.partialEntranceSyncIsEnabled = false
                    }
                    .setOnCancelListener {
                        toolbarBinding.switchSyncPartial.isChecked = false
                        preferencesHelper.partialEntranceSyncIsEnabled = false
                    }
                    .setPositiveButton(R.string.ok) { _, _ ->
                        setPartialSync(true)
                    }
                    .show()
        }
    }

    /**
     * Stops both the running update and the delta sync before the mode changes, saves the new
     * value, then starts a full update with it. The delta sync is only started again by the next
     * onResume.
     */
    private fun setPartialSync(checked: Boolean) {
        viewModel.cancel()
        viewModel.stopDelta()

        toolbarBinding.switchSyncPartial.isChecked = checked
        preferencesHelper.partialEntranceSyncIsEnabled = checked

        refreshList()
    }

    private fun setupSearch() {
        toolbarBinding.edtSearch.addTextChangedListener(object : TextWatcher {
            // Each edit sets the term and resets the paging limits, so results start again from
            // the first page.
            override fun afterTextChanged(s: Editable?) {
                val term = s?.toString() ?: ""
                viewModel.setSearchTerm(term)
                viewModel.resetLimits()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Returning true consumes the search action; any other IME action keeps its default
        // handling.
        toolbarBinding.edtSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardHelper.dismiss(this, toolbarBinding.edtSearch)
                binding.tapOverlay.visibility = View.GONE

                true
            } else {
                false
            }
        }

        // The overlay covers the list while typing, so a tap outside the field closes the
        // keyboard.
        toolbarBinding.edtSearch.setOnClickListener {
            binding.tapOverlay.visibility = View.VISIBLE
        }

        // All touch events are consumed so none reach the list below; only ACTION_DOWN closes the
        // keyboard and hides the overlay.
        binding.tapOverlay.setOnTouchListener { v, event ->
            if (event.action != MotionEvent.ACTION_DOWN) return@setOnTouchListener true

            KeyboardHelper.dismiss(this, toolbarBinding.edtSearch)
            v.visibility = View.GONE

            true
        }
    }

    private fun setupFragments() {
        val pendingEnabled = isPreValidation.not()
        // The validated list is selectable only outside pre-validation and only when the staff
        // permission allows unchecking.
        val checkedEnabled = isPreValidation.not() && permissions.canUncheckGuestItem
        val checkedPageIndicator = if (isPreValidation) R.string.pre_validation else R.string.pending

        val adapterPending = GuestListAdapter(this, this, permissions, pendingEnabled, 0)
        val adapterChecked = GuestListAdapter(this, this, permissions, checkedEnabled, 1)

        pendingFragment = GuestListFragment.new(getString(checkedPageIndicator), this, adapterPending)
        checkedFragment = GuestListFragment.new(getString(R.string.validated), this, adapterChecked)

        // Needs the view model from setupViewModel and both fragments built above.
        update()
    }

    private fun setupViewPager() {
        val adapterList = mutableListOf(pendingFragment)
        // In pre-validation the pager holds only the pending page, so currentItem stays at 0.
        if (!isPreValidation) {
            adapterList.add(checkedFragment)
        }

        binding.viewPager.adapter = PagerAdapter(supportFragmentManager, adapterList)
        binding.tabs.setupWithViewPager(binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // Switching pages drops the selection in both lists, so a selection never carries over
            // to the other tab.
            override fun onPageSelected(position: Int) {
                checkedFragment.clear()
                pendingFragment.clear()
            }

        })
    }

    private fun setupBottomBars() {
        // The check-in bar starts pushed down by the footer height, hidden below the scanner bar.
        binding.barCheckin.translationY = resources.getDimension(R.dimen.height_footer)

        binding.btnScanner.setOnClickListener {
            router.showScanner(event, session, isPreValidation)
        }

        // Clears both selections and slides the check-in bar out and the scanner bar in.
        binding.btnCancel.setOnClickListener {
            checkedFragment.clear()
            pendingFragment.clear()
            toggleBars(binding.barCheckin, binding.barScanner, 300)
        }

        binding.btnCheckin.setOnClickListener {
            checkin()
        }
    }

    private fun setupButtons() {
        toolbarBinding.btnFilter.setOnClickListener {
            // When locked, checkLocked shows the unlock dialog and the filter screen does not
            // open.
            if (checkLocked()) return@setOnClickListener

            val intent = Intent(this, GuestFilterActivity::class.java)
            intent.putExtra("event", event)
            intent.putExtra("session", session)
            startActivity(intent)
        }

        // On launch, a locked screen shows a snackbar with a deactivate shortcut, and the lock
        // button's selected state matches the stored flag.
        val isLocked = UtilPreferencesHelper.getLocked(this)
        if (isLocked)
            Snackbar.make(binding.snackContainer, getString(R.string.entry_control_activated), Snackbar.LENGTH_LONG)
                    .setAction(getString(R.string.deactivate)) { showUnlockDialog() }
                    .show()
        changeLockStatus(isLocked)

        // Already locked: checkLocked shows the unlock dialog. Otherwise the lock dialog opens.
        toolbarBinding.btnLock.setOnClickListener {
            val locked = checkLocked()

            if (!locked) showLockDialog()
        }
    }

    /**
     * Uses the tab position, which setupWithViewPager keeps equal to the pager item.
     */
    private fun checkSelected(selected: List<Guest>, pendingSelected: Boolean) {
        val tabIndex = binding.tabs.selectedTabPosition

        // Only acts when the callback comes from the list in the visible tab; a validated-list
        // callback arriving while tab 0 is shown is ignored.
        if ((tabIndex == 0) == pendingSelected) {
            if (selected.isEmpty()) {
                toggleBars(binding.barCheckin, binding.barScanner, 300)
            } else {
                val uncheckString = if (pendingSelected) R.string.validate_n else R.string.uncheck_n
                val isLocked = UtilPreferencesHelper.getLocked(this)

                binding.btnCheckin.text = getString(uncheckString, selected.size)
                // While locked, unchecking is disabled but validating still works. Example: three
                // guests selected on the validated tab while locked show the uncheck_n text with 3
                // and a disabled button.
                binding.btnCheckin.isEnabled = !(isLocked && pendingSelected.not())

                toggleBars(binding.barScanner, binding.barCheckin, 300)
            }
        }
    }

    /**
     * Has a side effect: when locked it also opens the unlock dialog, and callers use the result
     * to block the action.
     */
    private fun checkLocked(): Boolean {
        val isLocked = UtilPreferencesHelper.getLocked(this)

        if (isLocked) showUnlockDialog()

        return isLocked
    }

    private fun changeLockStatus(lock: Boolean) {
        // Posted to the UI thread so dialog callbacks can call it; the lock button's selected
        // state shows the lock.
        runOnUiThread {
            toolbarBinding.btnLock.isSelected = lock
        }
    }

    /**
     * Back is blocked while locked through both the key event and onBackPressed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (checkLocked()) return true

            return super.onKeyDown(keyCode, event)
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onBackPressed() {
        if (checkLocked()) return

        super.onBackPressed()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only the storage request is handled. An empty result, such as a cancelled request, is
        // ignored, and a denial shows the permission alert.
        when (requestCode) {
            STORAGE_ACCESS_REQUEST -> {
                if (grantResults.isEmpty()) return
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    permissionAlert(requestCode)
                }
            }
        }
    }

    private fun askForLogPermission() {
        Permissions.storage(this)
    }

    private fun permissionAlert(requestCode: Int) {
        // For CAMERA_ACCESS_REQUEST the negative label reads back, and the callback closes this
        // screen.
        val negativeLabel = if (requestCode == CAMERA_ACCESS_REQUEST) R.string.back else R.string.cancel
        Alerts.permissionRequired(requestCode, this, getString(negativeLabel)) {
            if (requestCode == CAMERA_ACCESS_REQUEST) finish()
        }
    }

    private fun toast(res: Int) {
        Toast.makeText(this, getString(res), Toast.LENGTH_SHORT).show()
    }

    private fun showErrorAlert(error: APIError) {
        // For an invalid user token syncing stops, the dialog cannot be dismissed, and OK logs the user out.
        val isInvalidUserToken = error.code == INVALID_USER_TOKEN_ERROR

        if (isInvalidUserToken) {
            viewModel.cancel()
            viewModel.stopDelta()
        }

        AlertDialog.Builder(this)
                .setTitle(error.title)
                .setMessage(error.message)
                .setCancelable(!isInvalidUserToken)
                .setPositiveButton(R.string.ok) { _, _ ->
                    if (isInvalidUserToken) LogoutHandler.getInstance().logout(this, true, this)
                }
                .show()
    }

    /**
     * The dialog cannot be cancelled, and its Cancel button does nothing more than close it.
     */
    private fun showUnlockDialog() {
        val userName = UtilPreferencesHelper.getUserEmail(this)
        val dialogBuilder = AlertDialog.Builder(this)
                .setTitle(getString(R.string.entry_control))
                .setMessage(getString(R.string.turn_entry_mode_off).format(userName))
                .setCancelable(false)
                .setNegativeButton(getString(R.string.cancel)) { _, _ -> }

        val inflater = layoutInflater
        // Inflated with no parent because the dialog sets its own view.
        val dialogLayout = inflater.inflate(R.layout.dialog_entrance_lock_layout, null, false) as LinearLayout
        val password = dialogLayout.findViewById<EditText>(R.id.password_edit)!!
        password.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        password.requestFocus()

        dialogBuilder.setView(dialogLayout)

        // unlockEntranceMode checks the typed password and returns the result directly. Only
        // success clears the lock icon, and the field is emptied either way.
        dialogBuilder.setPositiveButton(getString(R.string.deactivate)) { _, _ ->
            val unlocked = viewModel.unlockEntranceMode(password.text.toString())
            toast(if (unlocked) R.string.entry_control_deactivated else R.string.entry_control_incorrect_password)

            if (unlocked) changeLockStatus(false)
            password.setText("")
        }

        dialogBuilder.show()
    }

    private fun showLockDialog() {
        AlertDialog.Builder(this)
                .setTitle(R.string.entry_control)
                .setMessage(R.string.turn_entry_mode_on)
                .setPositiveButton(R.string.activate) { _, _ ->
                    viewModel.lockEntranceMode()
                    // After the view model stores the lock, the icon and toast are updated on the
                    // UI thread.
                    runOnUiThread {
                        changeLockStatus(true)
                        toast(R.string.entry_control_activated)
                    }
                }
                .setCancelable(false)
                .setNegativeButton(R.string.cancel) { _, _ -> }
                .show()
    }

    /**
     * Runs in two halves: with 300 the hiding bar slides down by the footer height over 150 ms,
     * then the showing bar slides back to 0 over another 150 ms.
     */
    private fun toggleBars(hidingView: View, showingView: View, duration: Long) {
        hidingView.animate()
                .setDuration(duration / 2)
                .translationY(resources.getDimension(R.dimen.height_footer))
                .withEndAction {
                    showingView.animate()
                            .setDuration(duration / 2)
                            .translationY(0F)
                }
    }

    override fun onResume() {
        deltaSync()
        super.onResume()
    }

    /**
     * Stops the delta sync and cancels any running update before the screen closes, including when
     * the permission alert's callback calls finish.
     */
    override fun finish() {
        viewModel.stopDelta()
        viewModel.cancel()

        super.finish()
    }

}
