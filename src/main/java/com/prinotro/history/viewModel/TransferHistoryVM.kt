/*
 * Forwards TransferHistory requests from the UI to a HistoryAPI created with this view model's
 * Application, and relays that API's callbacks to the caller.
 */
package com.prinotro.history.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.prinotro.backstage.base.trackers.LogHandler
import com.prinotro.history.model.data.Transfer
import com.prinotro.history.model.repository.HistoryAPI
import com.prinotro.sdk.errors.APIError
import com.prinotro.sdk.model.request.TransferHistory

class TransferHistoryVM(application: Application) : AndroidViewModel(application) {
    private val api: HistoryAPI = HistoryAPI(application)

    fun getTransferHistory(
        request: TransferHistory,
        onSuccess: (List<Transfer>) -> Unit,
        onError: (apiError: APIError) -> Unit,
        onConnectionError: () -> Unit,
        onTokenExpired: () -> Unit
    ) {
        // onSuccess, onConnectionError and onTokenExpired pass straight through; only API errors
        // are intercepted, so each is logged before it reaches the caller.
        api.getTransferHistory(request, onSuccess,
            onError = { error ->
                LogHandler.logError(error)
                onError(error)
            }, onConnectionError, onTokenExpired)
    }
}
