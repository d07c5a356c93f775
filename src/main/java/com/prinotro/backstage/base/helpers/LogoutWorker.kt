/*
 * Separate logout steps: cancel event service calls, reset the ServiceManager client, clear the
 * event database and clear preferences; callers choose which to run and in what order.
 */
package com.prinotro.backstage.base.helpers

import android.content.Context
import com.prinotro.backstage.base.ServiceManager
import com.prinotro.backstage.base.helpers.preferences.PreferencesHelper
import com.prinotro.database.event.EventDatabase
import com.prinotro.sdk.services.EventService

class LogoutWorker(val context: Context) {

    /**
     * Read once at construction, so reassigning ServiceManager.service afterwards does not update
     * this field.
     */
    private val eventService: EventService = ServiceManager.service.event

    fun cancelAllServices() {
        eventService.cancelAll()
    }

    fun resetServiceManager () {
        ServiceManager.setDefaultClient()
    }

    fun clearDB(){
        EventDatabase.clearDatabase(context)
    }

    fun clearPreferences() {
        PreferencesHelper(context).clearPreferences()
    }
}
