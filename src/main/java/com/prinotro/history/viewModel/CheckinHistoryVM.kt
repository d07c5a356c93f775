/*
 * Exposes check-in history loading to the UI layer by forwarding a CheckinHistory request to a
 * HistoryAPI it owns, passing the success, connection-error and token-expired callbacks through
 * unchanged.
 */
package com.prinotro.history.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.prinotro.backstage.base.trackers.LogHandler
import com.prinotro.history.model.data.Checkin
import com.prinotro.history.model.repository.HistoryAPI
import com.prinotro.sdk.errors.APIError
import com.prinotro.sdk.model.request.CheckinHistory

class CheckinHistoryVM(application: Application) : AndroidViewModel(application) {
    private val api: HistoryAPI = HistoryAPI(application)

    fun getCheckinHistory(
            request: CheckinHistory,
            onSuccess: (List<Checkin>) -> Unit,
            onError: (apiError: APIError) -> Unit,
            onConnectionError: () -> Unit,
            onTokenExpired: () -> Unit
    ) {
        // Only the error path is wrapped: each APIError is logged through LogHandler before the
        // caller's onError receives it.
        api.getCheckinHistory(request, onSuccess,
                onError = { error ->
                    LogHandler.logError(error)
                    onError(error)
                }, onConnectionError, onTokenExpired)
    }
}
