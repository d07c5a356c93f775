/*
 * Shows two switches for an event's transfer settings, loads their values from the server and
 * sends both values back whenever either switch is tapped. The event arrives as the "event" intent
 * extra. onCreate starts a fetch through SettingsVM and then registers observers. Each observer
 * hides the progress dialog that the fetch or update showed. Click listeners are attached only
 * after the first attribute result, so taps before loading send nothing.
 */
package com.prinotro.event.settings.view

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.prinotro.backstage.base.ServiceManager
import com.prinotro.backstage.base.base.BaseActivity
import com.prinotro.backstage.base.helpers.AlertHelper
import com.prinotro.backstage.base.ui.progress.ProgressDialogHelper
import com.prinotro.database.event.entity.Event
import com.prinotro.design.helper.SnackbarColorSchema
import com.prinotro.design.helper.SnackbarHelper
import com.prinotro.event.R
import com.prinotro.event.databinding.ActivitySettingsBinding
import com.prinotro.event.settings.model.repository.SettingsRepository
import com.prinotro.event.settings.viewModel.SettingsVM
import com.prinotro.event.settings.viewModel.SettingsVMFactory
import com.prinotro.event.shared.model.ErrorType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingsActivity : BaseActivity() {

    internal val binding by lazy { ActivitySettingsBinding.inflate(layoutInflater) }

    private val snackbarHelper: SnackbarHelper by lazy {
        SnackbarHelper(binding.coordinatorSnackbar, this)
    }

    private val alertHelper: AlertHelper by lazy {
        AlertHelper(this)
    }

    private val progress: ProgressDialogHelper by lazy {
        ProgressDialogHelper(this)
    }

    /**
     * Built on first access with the IO dispatcher and a repository over the event and
     * event-details services.
     */
    private val viewModel by viewModels<SettingsVM> {
        SettingsVMFactory(
            Dispatchers.IO,
            SettingsRepository(
                ServiceManager.service.v2.event,
                ServiceManager.service.v2.eventDetails
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Returning here skips the fetch and the observer setup. The activity closes only when the
        // alert's action runs.
        val eventObj = getDataFromIntent() ?: run {
            errorAlert(function = { finish() })
            return
        }

        getDataFromRemote(eventObj)
        setupObservers(eventObj)
    }

    private fun getDataFromIntent() = intent.getParcelableExtra<Event>("event")

    private fun getDataFromRemote(eventObj: Event) {
        progress.show()
        viewModel.getEventAttributes(eventObj.id)
    }

    /**
     * Both switches send the same pair of current checked states, so the server always receives
     * the full settings, not just the tapped one.
     */
    private fun setupSwitchActions(eventObj: Event) {
        binding.swTransferRequired.setOnClickListener {
            updateRemote(eventObj.id)
        }
        binding.swTransferEnabled.setOnClickListener {
            updateRemote(eventObj.id)
        }
    }

    private fun updateRemote(eventObjId: String) {
        progress.show()
        viewModel.updateAttributes(
            eventObjId,
            binding.swTransferEnabled.isChecked,
            binding.swTransferRequired.isChecked
        )
    }

    private fun setupObservers(eventObj: Event) {
        viewModel.eventAttributes.observe(this) {
            progress.hide()
            // Setting isChecked in code does not fire the OnClickListener, so loading values never
            // triggers an update.
            lifecycleScope.launch(Dispatchers.Main) {
                binding.swTransferEnabled.isChecked = it.transferIsEnabled
                binding.swTransferRequired.isChecked = it.transferIsRequired
            }
            // Runs on every emission, but setOnClickListener replaces the earlier listener rather
            // than stacking another.
            setupSwitchActions(eventObj)
        }

        viewModel.successUpdate.observe(this) {
            progress.hide()

            // A false result only hides the progress dialog and shows no message.
            if (!it) return@observe

            showSnackAlert(getString(R.string.success_update), SnackbarColorSchema.SUCCESS)
        }

        viewModel.error.observe(this) {
            progress.hide()

            when(it) {
                is ErrorType.TokenExpired -> {
                    errorAlert(getString(R.string.token_expired_error), function = {
                        finish()
                    })
                }
                is ErrorType.ConnectionError -> {
                    showSnackAlert(getString(R.string.no_internet_connection))
                }
                is ErrorType.Error -> {
                    // Falls through to the generic message, which is formatted with this code.
                    errorAlert(code = it.code)
                }
            }
        }
    }

    /**
     * With no message, the generic text is formatted with code. The call in onCreate passes none,
     * so it shows 0.
     */
    private fun errorAlert(
        message: String? = null,
        code: Int? = 0,
        function: () -> Unit = {}
    ) {
        alertHelper.simpleAlert(
            title = getString(R.string.ops),
            message = message
                ?: getString(R.string.settings_generic_error, code),
            action = function
        ).show()
    }

    /**
     * A null schema means DEFAULT, and if no snackbar is created nothing is shown.
     */
    private fun showSnackAlert(message: String, colorSchema: SnackbarColorSchema? = null) {
        snackbarHelper.createCustomSnackbar(
            view = binding.settingsActivity,
            message = message,
            colorSchema = colorSchema ?: SnackbarColorSchema.DEFAULT
        )?.show()
    }
}
