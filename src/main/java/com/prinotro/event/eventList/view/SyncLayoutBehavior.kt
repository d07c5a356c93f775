/*
 * Drives a collapsible sync info panel whose partial-sync switch and expanded state are kept in
 * PreferencesHelper. Construction restores the feature only when the user has changed sync status
 * before. enablePartialSyncFeature then wires the listeners and reopens the panel if it was left
 * open. The button flips the switch, asking for confirmation only when disabling, and the switch
 * listener stores the value and calls switchAction.
 */
package com.prinotro.event.eventList.view

import android.content.Context
import android.view.View
import androidx.annotation.VisibleForTesting
import com.prinotro.backstage.base.helpers.AlertHelper
import com.prinotro.backstage.base.helpers.preferences.PreferencesHelper
import com.prinotro.event.R
import com.prinotro.event.databinding.ViewSyncInfoBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SyncLayoutBehavior(
    private val preferencesHelper: PreferencesHelper,
    private val alertHelper: AlertHelper,
    private val binding: ViewSyncInfoBinding?,
    private val scope: CoroutineScope,
    private val switchAction: () -> Unit
) {

    /**
     * Seeded from the stored preference, so the panel reopens expanded if it was last left
     * expanded.
     */
    private var layoutIsVisible: Boolean = preferencesHelper.syncViewIsVisible

    private val context: Context? = binding?.root?.context

    private val isPartialSyncEnabled: Boolean
        get() = preferencesHelper.partialSyncIsEnabled

    init {
        if (preferencesHelper.userChangedSyncStatus) {
            enablePartialSyncFeature(preferencesHelper.partialSyncIsEnabled)
        }
    }

    fun enablePartialSyncFeature(initialStatusEnabled: Boolean = true) {
        preferencesHelper.partialSyncIsEnabled = initialStatusEnabled
        // Set before setupArrowClickAction attaches the checked-change listener, so on a first
        // call this does not trigger switchAction.
        binding?.switchSyncPartial?.isChecked = initialStatusEnabled
        binding?.imgArrow?.visibility = View.VISIBLE
        setupArrowClickAction()
        // A panel that was collapsed stays collapsed, but the arrow is still shown.
        if (!layoutIsVisible) return
        showPartialSyncContainer()
    }

    fun setSyncProgressText(text: String) {
        binding?.txtSyncProgress?.text = text
    }

    private fun setupArrowClickAction() {
        binding?.viewSync?.setOnClickListener {
            if (layoutIsVisible) {
                hidePartialSyncContainer()
            } else {
                showPartialSyncContainer()
            }
        }

        binding?.switchSyncPartial?.setOnCheckedChangeListener { _, isChecked ->
            preferencesHelper.partialSyncIsEnabled = isChecked
            switchAction()
        }

        binding?.btnSwitch?.setOnClickListener {
            preferencesHelper.userChangedSyncStatus = true
            val partialSyncEnabled = isPartialSyncEnabled

            // When sync is on, the alert's positive action calls switchPartialSync(true), which
            // unchecks the switch. When sync is off, the switch is checked directly.
            if (partialSyncEnabled) {
                alertHelper.simpleAlert(
                    title = context?.getString(R.string.warning),
                    message = context?.getString(R.string.partial_sync_disabled).orEmpty(),
                    positiveLabel = R.string.disable,
                    negativeLabel = R.string.cancel,
                    positiveAction = { switchPartialSync(partialSyncEnabled) }
                ).show()
            } else {
                switchPartialSync(partialSyncEnabled)
            }
        }
    }

    @VisibleForTesting
    internal fun switchPartialSync(syncIsEnabled: Boolean) {
        // Only changes the switch. The checked-change listener then persists the value and calls
        // switchAction, and it fires only when the checked state actually changes.
        binding?.switchSyncPartial?.isChecked = !syncIsEnabled
    }

    private fun hidePartialSyncContainer() {
        scope.launch {
            binding?.syncGroup?.visibility = View.GONE
            binding?.imgArrow?.animate()?.rotation(ARROW_DOWN)?.start()
        }
        // The flag and preference update at once, before the launched view change may have run.
        layoutIsVisible = false
        preferencesHelper.syncViewIsVisible = false
    }

    private fun showPartialSyncContainer() {
        scope.launch {
            binding?.syncGroup?.visibility = View.VISIBLE
            binding?.imgArrow?.animate()?.rotation(ARROW_UP)?.start()
        }
        layoutIsVisible = true
        preferencesHelper.syncViewIsVisible = true
    }

    companion object {
        /**
         * Arrow rotation in degrees: 180 while expanded, 0 while collapsed.
         */
        const val ARROW_UP = 180f
        const val ARROW_DOWN = 0f
    }
}
