/*
 * Shows a ticket's check-in history. onCreate inflates the layout, creates the progress dialog,
 * obtains the view model and attaches the adapter, then requests data. The request pairs the
 * intent's ticketCode extra with the stored user token. On success the adapter is filled. API
 * errors, lost connection and failed token renewal each hide the progress dialog and show an alert
 * whose button finishes the activity. After a successful token renewal the same request is sent
 * again.
 */
package com.prinotro.history.ui.checkin

import android.app.AlertDialog
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.prinotro.backstage.base.R as BaseR
import com.prinotro.backstage.base.base.BaseActivity
import com.prinotro.backstage.base.helpers.AlertHelper
import com.prinotro.backstage.base.helpers.AuthHelper
import com.prinotro.backstage.base.helpers.defineTopPadding
import com.prinotro.backstage.base.helpers.setupActivity
import com.prinotro.backstage.base.util.AlertBuilder
import com.prinotro.backstage.base.util.PreferencesHelper
import com.prinotro.backstage.base.util.ProgressDialog
import com.prinotro.history.databinding.ActivityCheckinHistoryBinding
import com.prinotro.history.router.CheckinHistoryRouter
import com.prinotro.history.viewModel.CheckinHistoryVM
import com.prinotro.sdk.errors.APIError
import com.prinotro.sdk.model.request.CheckinHistory

class CheckinHistoryActivity : BaseActivity() {

    private val router = CheckinHistoryRouter(this)
    private lateinit var binding: ActivityCheckinHistoryBinding
    private lateinit var viewModel: CheckinHistoryVM

    private val adapter = CheckinHistoryAdapter()

    private var progressDialog: ProgressDialog? = null
    private lateinit var alertDialog: AlertDialog
    private var alert = AlertHelper(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityCheckinHistoryBinding.inflate(layoutInflater)
        setupActivity(binding.root)
        binding.layoutCheckinHistory.defineTopPadding(binding.layoutHeader)

        // The progress dialog wraps this AlertDialog, so it has to exist before getData calls show
        // on it.
        alertDialog = AlertBuilder(this).create()
        progressDialog = ProgressDialog(alertDialog)

        // getData uses the lateinit viewModel at once, so setupViewModel must run before it or the
        // property access throws.
        setupViewModel()
        setupRecycler()
        getData()
    }

    private fun setupViewModel() {
        // AndroidViewModelFactory hands the application to the view model, and the provider keeps
        // one instance for this activity across configuration changes.
        val factory = ViewModelProvider.AndroidViewModelFactory(application)
        viewModel = ViewModelProvider(this, factory).get(CheckinHistoryVM::class.java)
    }

    private fun setupRecycler() {
        binding.checkinhistoryRecycler.adapter = adapter
    }

    private fun getData() {
        progressDialog?.show()

        // A missing ticketCode extra ends the method here, after the progress dialog is shown but
        // before any request is built.
        val ticketCode = intent.getStringExtra("ticketCode") ?: return
        val userToken = PreferencesHelper.getToken(this)
        val request = CheckinHistory(ticketCode, userToken)

        performGetData(request)
    }

    private fun performGetData(request: CheckinHistory) {
        // Every failure path hides the progress dialog and finishes the screen once the alert is
        // acknowledged. An expired token starts renewal, and a successful renewal calls this
        // method again with the same request object.
        viewModel.getCheckinHistory(
            request = request,
            onSuccess = {
                progressDialog?.hide()
                adapter.loadItems(it)
            },
            onError = {
                progressDialog?.hide()
                showAlert(it) {
                    router.goBack()
                }
            },
            onConnectionError = {
                progressDialog?.hide()

                val connectionError = APIError.Builder()
                    .setMessage(resources.getString(BaseR.string.no_internet_connection))
                    .build()

                showAlert(connectionError){
                    router.goBack()
                }
            },
            onTokenExpired = {
                AuthHelper.renewAuthToken(this, { performGetData(request) }, { error ->
                    progressDialog?.hide()
                    // A failed renewal is reported with the error supplied by AuthHelper, not an
                    // error from the history request.
                    showAlert(error) { router.goBack() }
                })
            }
        )
    }

    /**
     * Builds and shows a new alert on each call, with title and message taken from the APIError.
     * The onClick passed in becomes the alert's action, and every caller here passes
     * router.goBack.
     */
    private fun showAlert(error: APIError, onClick: () -> Unit) {
        alert.simpleAlert(
            title = error.title,
            message = error.message,
            action = onClick
        ).show()
    }
}
