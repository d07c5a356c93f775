/*
 * Wraps the event-description request so callers get onStart before it and onFinished on every
 * outcome.
 */
package com.prinotro.pos.viewModel

import android.app.Application
import com.prinotro.backstage.base.ServiceManager
import com.prinotro.backstage.base.base.BaseViewModel
import com.prinotro.backstage.base.trackers.LogHandler

class EventInfoVM(val app: Application) : BaseViewModel(app) {

    private val service = ServiceManager.service.event

// =============================================================================================== EFFECTS

    fun getEventInfo(eventId: String,
                     onStart: () -> Unit,
                     onSuccess: (String) -> Unit,
                     onError: (String) -> Unit,
                     onTokenExpired: () -> Unit,
                     onFinished: () -> Unit) {

        onStart()
        // The callbacks come in the order success, error, token expiry, failure. onFinished runs
        // after onSuccess but before the other callbacks, and only the error path is logged.
        service.getEventDescription(
                eventId ,
                { onSuccess(it); onFinished() },
                { LogHandler.logError(it); onFinished(); onError(it.message) },
                { onFinished(); onTokenExpired() },
                { onFinished(); onError(it.localizedMessage) })
    }
}
