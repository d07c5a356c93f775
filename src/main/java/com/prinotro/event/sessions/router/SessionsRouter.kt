/*
 * Starts the screen named by an EventRoutes value, resolving its activity class by name and
 * passing the event, the chosen session and the pre-validation flag to it as extras.
 */
package com.prinotro.event.sessions.router

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.prinotro.database.event.entity.Event
import com.prinotro.database.event.entity.EventSession
import com.prinotro.event.menu.model.EventRoutes

class SessionsRouter(
    private val activity: AppCompatActivity,
    private val exceptionHandler: ((Exception) -> Unit)? = null,
) {

    fun showRoute(
        route: EventRoutes,
        event: Event,
        session: EventSession,
        isPreValidation: Boolean
    ) {
        try {
            val intent = Intent(activity, Class.forName(route.classRoute))
            intent.putExtra("event", event)
            intent.putExtra("eventSession", session)
            intent.putExtra("isPreValidation", isPreValidation)
            activity.startActivity(intent)
        } catch (e: ClassNotFoundException) {
            // Only a missing class is caught here. With no handler the failure is dropped
            // silently, and any other exception still propagates.
            exceptionHandler?.invoke(e)
        }
    }
}
