/*
 * Shows the transfer history of one ticket, with the ticket id taken from the "ticketId" intent
 * extra and the token from PreferencesHelper. onCreate builds the views and a progress dialog,
 * gets TransferHistoryVM and attaches TransferHistoryAdapter, then requests the data. The view
 * model's callbacks either load the transfers into the adapter or show an alert that leaves the
 * screen through the router. An expired token leads to a renewal and a repeat of the same request.
 */
package com.prinotro.history.ui.transfer

import android.app.AlertDialog
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.prinotro.backstage.base.base.BaseActivity
import com.prinotro.backstage.base.helpers.AlertHelper
import com.prinotro.backstage.base.helpers.AuthHelper
import com.prinotro.backstage.base.helpers.defineTopPadding
import com.prinotro.backstage.base.helpers.setupActivity
import com.prinotro.backstage.base.util.AlertBuilder
import com.prinotro.backstage.base.util.PreferencesHelper
import com.prinotro.backstage.base.util.ProgressDialog
import com.prinotro.history.databinding.ActivityTransferHistoryBinding
import com.prinotro.history.router.TransferHistoryRouter
import com.prinotro.history.viewModel.TransferHistoryVM
import com.prinotro.sdk.errors.APIError
import com.prinotro.sdk.model.request.TransferHistory
import com.prinotro.backstage.base.R as BaseR

class TransferHistoryActivity : BaseActivity() {

    private lateinit var binding: ActivityTransferHistoryBinding
    private lateinit var viewModel: TransferHistoryVM

    internal val router = TransferHistoryRouter(this)
    private val adapter = TransferHistoryAdapter()

    private var alert = AlertHelper(this)
    private var alertDialog: AlertDialog? = null
    internal var progressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTransferHistoryBinding.inflate(layoutInflater)
        setupActivity(binding.root)

        binding.layoutTransferHistory.defineTopPadding(binding.layoutHeader)

        // The dialog must be built before getData, which shows the progress dialog at once.
        // setupViewModel must also run first, because viewModel is lateinit and performGetData
        // reads it.
        alertDialog = AlertBuilder(this).create()
        progressDialog = ProgressDialog(alertDialog)

        setupViewModel()
        setupRecycler()
        getData()
    }

    private fun setupViewModel() {
        val factory = ViewModelProvider.AndroidViewModelFactory(application)
        viewModel = ViewModelProvider(this, factory).get(TransferHistoryVM::class.java)
    }

    private fun setupRecycler() {
        binding.transferhistoryRecycler.adapter = adapter
    }

    private fun getData() {
        progressDialog?.show()

        // Without a ticket id no request is sent: the spinner is hidden and the list stays empty,
        // with no alert.
        val ticketId = intent.getStringExtra("ticketId") ?: run {
            progressDialog?.hide()
            return
        }
        val token = PreferencesHelper.getToken(this)
        val transferHistoryData = TransferHistory(ticketId, token)

        performGetData(transferHistoryData)
    }

    /**
     * After a successful token renewal this calls itself again with the same request, and the
     * progress dialog stays visible during the renewal. Every other outcome hides the dialog, and
     * each failure shows an alert whose button calls router.goBack().
     */
    internal fun performGetData(request: TransferHistory) {
        viewModel.getTransferHistory(
            request = request,
            onSuccess = { transfers ->
                progressDialog?.hide()
                adapter.loadItems(transfers)
            },
            onError = { error ->
                progressDialog?.hide()
                showAlert(error) { router.goBack() }
            },
            onConnectionError = {
                progressDialog?.hide()
                val error = APIError.Builder()
                    .setMessage(resources.getString(BaseR.string.no_internet_connection))
                    .build()
                showAlert(error) { router.goBack() }
            },
            onTokenExpired = {
                AuthHelper.renewAuthToken(
                    context = this@TransferHistoryActivity,
                    onSuccess = { performGetData(request) },
                    onError = { error ->
                        progressDialog?.hide()
                        showAlert(error) { router.goBack() }
                    }
                )
            }
        )
    }

    internal fun showAlert(error: APIError, action: () -> Unit) {
        alert.simpleAlert(
            title = error.title,
            message = error.message,
            action = action
        ).show()
    }
}
