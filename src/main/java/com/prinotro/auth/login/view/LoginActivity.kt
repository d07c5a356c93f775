/*
 * Runs the sign-in screen: the entered email and password go to LoginVM, and LiveData observers
 * react to each outcome by hiding the progress dialog and then either navigating or showing a
 * snackbar. Helpers are created lazily, and the view model's factory shares one PreferencesHelper
 * between a LoginWorker and LoginVM, both on the IO dispatcher. onCreate sets the inflated binding
 * as content before wiring observers, buttons, the version label and keyboard dismissal.
 */
package com.prinotro.auth.login.view

import android.os.Bundle
import androidx.activity.viewModels
import com.prinotro.auth.R
import com.prinotro.auth.databinding.ActivityLoginBinding
import com.prinotro.auth.login.model.repository.AuthRepository
import com.prinotro.auth.login.router.LoginRouter
import com.prinotro.auth.login.viewModel.LoginVM
import com.prinotro.auth.login.viewModel.LoginVMFactory
import com.prinotro.auth.shared.model.Error
import com.prinotro.auth.shared.model.LoginData
import com.prinotro.auth.shared.worker.LoginWorker
import com.prinotro.backstage.base.ServiceManager
import com.prinotro.backstage.base.base.BaseActivity
import com.prinotro.backstage.base.helpers.AlertHelper
import com.prinotro.backstage.base.helpers.preferences.PreferencesHelper
import com.prinotro.backstage.base.trackers.LogHandler
import com.prinotro.backstage.base.ui.progress.ProgressDialogHelper
import com.prinotro.backstage.base.util.KeyboardHelper
import com.prinotro.design.helper.SnackbarColorSchema
import com.prinotro.design.helper.SnackbarHelper
import kotlinx.coroutines.Dispatchers

class LoginActivity : BaseActivity() {

    private val binding by lazy { ActivityLoginBinding.inflate(layoutInflater) }
    private val snackbarHelper: SnackbarHelper by lazy {
        SnackbarHelper(binding.coordinatorSnackbar, this)
    }
    private val progress by lazy { ProgressDialogHelper(this) }
    /**
     * The router gets logException as its error callback, so failures during navigation are
     * reported through the view model's logging.
     */
    private val router: LoginRouter by lazy { LoginRouter(this, ::logException) }
    // The view model keeps this past a rotation, so it holds neither the activity nor its methods.
    private val preferencesHelper by lazy {
        PreferencesHelper(applicationContext) { e -> LogHandler.logError(message = e.message, throwable = e) }
    }
    /**
     * The factory is used only when this activity's store holds no LoginVM yet, so after a
     * rotation the existing view model, with its worker and repository, is reused.
     */
    private val viewModel by viewModels<LoginVM> {
        val ioDispatcher = Dispatchers.IO
        val worker = LoginWorker(ioDispatcher, preferencesHelper)
        val authRepository = AuthRepository(ServiceManager.service.v2.auth)
        LoginVMFactory(ioDispatcher, worker, authRepository, preferencesHelper)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setupObservers()
        setupButtons()
        setupVersion()
        setupKeyboardBehavior()
    }

    private fun setupObservers() {
        // SDK keys are loaded before leaving for the event list, with the progress dialog already
        // dismissed.
        viewModel.successLogin.observe(this) {
            progress.hide()
            viewModel.loadSDKKeys(this)
            router.navigateToEventList()
        }

        // A login that matches several companies arrives as a list, and the router opens a company
        // picker with it.
        viewModel.companyLogin.observe(this) {
            progress.hide()

            @Suppress("UNCHECKED_CAST")
            router.navigateToCompanyList(it as ArrayList<LoginData>)
        }

        viewModel.connectionError.observe(this) { hasConnectionError ->
            progress.hide()

            // A false value still dismisses the progress dialog but shows no alert.
            if (!hasConnectionError) return@observe

            // Only the offline message uses the DEFAULT colour scheme; every other snackbar takes
            // the LOGIN default of showSnackAlert.
            showSnackAlert(
                getString(R.string.no_internet_connection),
                SnackbarColorSchema.DEFAULT,
            )
        }

        viewModel.error.observe(this) { error ->
            progress.hide()

            // Only WRONG_CREDENTIALS has its own message; every other error type falls back to the
            // generic text.
            val errorMessage = when (error.errorType) {
                Error.ErrorType.WRONG_CREDENTIALS -> getString(R.string.error_6061_message)
                else -> getString(R.string.generic_error)
            }

            showSnackAlert(errorMessage)
        }
    }

    private fun setupButtons() {
        // The keyboard action on the password field and the sign-in button run the same path.
        binding.txtPassword.setActionListener { executeSignIn() }
        binding.btnSignin.setOnClickListener { executeSignIn() }
        binding.btnFaq.setOnClickListener { router.showHelpDesk() }
    }

    private fun executeSignIn() {
        // The dialog shown here is hidden by whichever of the four observers fires next.
        progress.show()
        viewModel.executeAuthentication(this, binding.txtEmail.text, binding.txtPassword.text)
    }

    private fun setupVersion() {
        binding.txtVersion.text = viewModel.getAppVersion(this)
    }

    // Tapping outside the inputs hides the soft keyboard
    private fun setupKeyboardBehavior() {
        binding.signinLoginMain.setOnClickListener { KeyboardHelper.dismiss(this, it) }
    }

    /**
     * This matches the router's callback shape and forwards to the view model's logger.
     */
    private fun logException(exception: Exception) {
        viewModel.logThrownException(throwable = exception)
    }

    private fun showHelpAlert() {
        AlertHelper(this).simpleAlert(
            getString(R.string.contact),
            getString(R.string.contact_text),
        ).show()
    }

    private fun showSnackAlert(
        message: String,
        colorSchema: SnackbarColorSchema = SnackbarColorSchema.LOGIN,
    ) {
        val snackbar = snackbarHelper.createCustomSnackbar(
            binding.signinLoginMain,
            getString(R.string.ops),
            message,
            colorSchema = colorSchema,
        )
        // createCustomSnackbar can return null, and then no alert appears.
        snackbar?.show()
    }
}
