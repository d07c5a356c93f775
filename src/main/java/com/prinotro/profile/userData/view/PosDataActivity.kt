/*
 * Shows a point-of-sale data form and saves it back through UserDataVM. onCreate sets the layout,
 * wires the buttons, attaches observers and then asks the view model for the user data. The
 * observers fill the four fields, show or hide a progress dialog, and show snackbars for success
 * or errors. Saving checks only the CPF/CNPJ field and then sends all four texts to the view
 * model.
 */
package com.prinotro.profile.userData.view

import android.os.Bundle
import androidx.activity.viewModels
import com.prinotro.backstage.base.base.BaseActivity
import com.prinotro.backstage.base.helpers.preferences.PreferencesHelper
import com.prinotro.backstage.base.trackers.LogHandler
import com.prinotro.backstage.base.ui.progress.ProgressDialogHelper
import com.prinotro.design.helper.KeyboardHelper
import com.prinotro.design.helper.SnackbarColorSchema
import com.prinotro.design.helper.SnackbarHelper
import com.prinotro.profile.R
import com.prinotro.profile.databinding.ActivityPosDataBinding
import com.prinotro.profile.userData.model.ErrorType
import com.prinotro.profile.userData.model.RequestStatus
import com.prinotro.profile.userData.model.repository.UserApi
import com.prinotro.profile.userData.viewModel.UserDataVM
import com.prinotro.profile.userData.viewModel.UserDataVMFactory
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class PosDataActivity : BaseActivity() {

    /**
     * Inflated on first use, which is setContentView in onCreate, after super.onCreate has run.
     */
    private val binding: ActivityPosDataBinding by lazy {
        ActivityPosDataBinding.inflate(layoutInflater)
    }

    private val snackbarHelper: SnackbarHelper by lazy {
        SnackbarHelper(binding.coordinatorSnackbar, this)
    }

    private val progress: ProgressDialogHelper by lazy {
        ProgressDialogHelper(this)
    }

    /**
     * The view model keeps this past a rotation, so it holds neither the activity nor its methods.
     */
    private val preferencesHelper: PreferencesHelper by lazy {
        PreferencesHelper(
            context = applicationContext,
            exceptionHandler = { throwable ->
                LogHandler.logError(message = throwable.message, throwable = throwable)
            })
    }

    /**
     * The factory runs only when no view model exists yet for this activity. After a rotation the
     * existing model is reused, and this PreferencesHelper and UserApi are never built.
     */
    private val viewModel: UserDataVM by viewModels {
        UserDataVMFactory(
            preferencesHelper,
            UserApi()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupButtons()
        setupObservers()
        // Runs on every onCreate, so each recreation asks for the data again. Results reach the
        // screen only through the observers attached just above.
        viewModel.getUserData()
    }

    private fun setupButtons() {
        binding.infoPosHeader.setCloseAction { finish() }

        // Tapping the background drops focus from every field and hides the keyboard.
        binding.posDataActivity.setOnClickListener { view ->
            clearFocus()
            KeyboardHelper.dismiss(this, view)
        }

        binding.btnSave.setOnClickListener {
            clearFocus()
            
            // Only the CPF/CNPJ field is validated. The other three are sent as typed.
            val isCpfCnpjInvalid = binding.posCpfCnpj.isWrong()

            if (isCpfCnpjInvalid) {
                val errorMessage = getString(R.string.wrong_fields)
                showSnackAlert(errorMessage)
            } else {
                // Positional arguments: corporate name, municipal registration, CPF/CNPJ, then
                // notes.
                viewModel.savePosInfo(
                    binding.posCorporateName.textDS,
                    binding.posMunicipalRegistration.textDS,
                    binding.posCpfCnpj.textDS,
                    binding.posObs.textDS
                )
            }
        }
    }

    private fun clearFocus() {
        binding.posCorporateName.editText.clearFocus()
        binding.posMunicipalRegistration.editText.clearFocus()
        binding.posCpfCnpj.editText.clearFocus()
        binding.posObs.editText.clearFocus()
    }

    private fun setupObservers() {
        viewModel.plannerData.observe(this) { data ->
            MainScope().launch {
                // A null emission leaves whatever the fields already show.
                if (data == null) return@launch
                binding.posCorporateName.setTextDS(data.corporateName?.trim())
                // CPF wins when both are set. If both are null, null is passed. Unlike the other
                // fields, this value is not trimmed.
                binding.posCpfCnpj.setTextDS(data.cpf ?: data.cnpj)
                binding.posObs.setTextDS(data.obs?.trim())
                binding.posMunicipalRegistration.setTextDS(data.municipalRegistration?.trim())
            }
        }

        viewModel.requestStatus.observe(this) { status ->
            if (status == RequestStatus.Finished) {
                progress.hide()
            } else {
                progress.show()
            }
        }

        viewModel.successUpdate.observe(this) { hasUpdatedWithSuccess ->
            if (hasUpdatedWithSuccess.not()) return@observe

            val successMessage = getString(R.string.edit_info_success)

            showSnackAlert(
                message = successMessage,
                colorSchema = SnackbarColorSchema.SUCCESS
            )
        }

        viewModel.error.observe(this) { error ->
            when (error) {
                is ErrorType.ConnectionError -> {
                    val connectionError = getString(R.string.no_internet_connection)
                    showSnackAlert(connectionError)
                }

                is ErrorType.Error -> {
                    // The error code is formatted into the generic error string.
                    val errorMessage = getString(R.string.data_generic_error, error.code)
                    showSnackAlert(errorMessage)
                }

                else -> {}
            }
        }
    }

    private fun showSnackAlert(
        message: String,
        colorSchema: SnackbarColorSchema? = null
    ) {
        snackbarHelper.createCustomSnackbar(
            binding.posDataActivity,
            message = message,
            colorSchema = colorSchema ?: SnackbarColorSchema.DEFAULT
        )?.show()
    }
}
