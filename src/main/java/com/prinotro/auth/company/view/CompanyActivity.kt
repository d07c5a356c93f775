/*
 * Shows the companies passed in the launching intent and logs in to the one the user taps. The
 * LoginData list from the intent fills the adapter, and its click callback shows a progress dialog
 * and hands the choice to CompanyVM. Three LiveData observers hide the progress, then either route
 * to the event list, show a no-connection snackbar, or show an alert whose button clears
 * preferences and goes back.
 */
package com.prinotro.auth.company.view

import android.os.Bundle
import androidx.activity.viewModels
import com.prinotro.auth.R
import com.prinotro.auth.company.router.CompanyRouter
import com.prinotro.auth.company.viewModel.CompanyVM
import com.prinotro.auth.company.viewModel.CompanyVMFactory
import com.prinotro.auth.databinding.ActivityCompanyBinding
import com.prinotro.auth.shared.model.LoginData
import com.prinotro.auth.shared.worker.LoginWorker
import com.prinotro.backstage.base.base.BaseActivity
import com.prinotro.backstage.base.helpers.AlertHelper
import com.prinotro.backstage.base.helpers.preferences.PreferencesHelper
import com.prinotro.backstage.base.trackers.LogHandler
import com.prinotro.backstage.base.ui.progress.ProgressDialogHelper
import com.prinotro.design.helper.SnackbarHelper
import kotlinx.coroutines.Dispatchers

class CompanyActivity : BaseActivity() {

    private val binding by lazy { ActivityCompanyBinding.inflate(layoutInflater) }
    private val snackbarHelper by lazy { SnackbarHelper(binding.coordinatorSnackbar, this) }
    private val alertHelper by lazy { AlertHelper(this) }
    private val progress by lazy { ProgressDialogHelper(this) }
    /**
     * Errors raised inside the router are passed to the view model's exception logging.
     */
    private val router by lazy { CompanyRouter(this) { e -> logException(e) } }
    private val adapter = CompanyAdapter()
    // The view model keeps this past a rotation, so it holds neither the activity nor its methods.
    private val preferencesHelper by lazy {
        PreferencesHelper(applicationContext) { e -> LogHandler.logError(message = e.message, throwable = e) }
    }
    /**
     * The factory gets a LoginWorker on the IO dispatcher and the same PreferencesHelper instance,
     * so login and preference clearing use one helper.
     */
    private val viewModel: CompanyVM by viewModels {
        val loginRepository =
            LoginWorker(
                Dispatchers.IO,
                preferencesHelper
            )

        CompanyVMFactory(loginRepository, preferencesHelper)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupRecyclerView()
        loadArguments()
        setupObservers()
    }

    private fun setupRecyclerView() {
        binding.companyListRecycler.adapter = adapter
    }

    private fun loadArguments() {
        val arguments = intent.extras
        val availableCompanies = arguments?.getParcelableArrayList<LoginData>("availableCompanies")

        // A missing extras bundle and a missing list key lead to the same exit, while an empty
        // list passes and shows no rows.
        if (arguments == null || availableCompanies == null) {
            errorExit()
            return
        }

        adapter.setItems(availableCompanies)
        adapter.setClickAction { onCompanySelected(it) }
    }

    internal fun onCompanySelected(data: LoginData) {
        // The progress dialog stays up until one of the three observers below hides it.
        progress.show()
        viewModel.executeCompanyLogin(data, this)
    }

    private fun setupObservers() {

        viewModel.successCompanySelection.observe(this) {
            progress.hide()
            router.navigateToEventList()
        }

        viewModel.connectionError.observe(this) { error ->
            progress.hide()
            // A false value only hides the progress, and the snackbar appears only for true.
            if (!error) return@observe
            val noInternetConnection = getString(R.string.no_internet_connection)
            showSnackAlert(noInternetConnection)
        }

        // Any value on error shows the generic message, and the alert's callback leaves the screen
        // through errorExit.
        viewModel.error.observe(this) {
            progress.hide()
            val genericError = getString(R.string.generic_error)
            showAlert(genericError)
        }
    }

    internal fun logException(exception: Exception) {
        viewModel.logThrownException(throwable = exception)
    }

    /**
     * createCustomSnackbar may return null, and then nothing is shown.
     */
    private fun showSnackAlert(message: String) {
        snackbarHelper.createCustomSnackbar(
            binding.companyListActivity,
            getString(R.string.ops),
            message
        )?.show()
    }

    private fun showAlert(message: String) {
        alertHelper.simpleAlert(getString(R.string.ops), message) {
            errorExit()
        }.show()
    }

    /**
     * Clears stored preferences through the view model, then routes back; it runs for bad
     * arguments and after the generic error alert.
     */
    private fun errorExit() {
        viewModel.clearPreferences()
        router.goBack()
    }
}
