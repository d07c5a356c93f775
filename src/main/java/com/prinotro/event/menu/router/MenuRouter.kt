/*
 * Opens other screens from MenuActivity by resolving activity class names at runtime and packing
 * event data into intent extras. showRoute goes straight to a route's activity with one session,
 * while showSessions opens the sessions screen carrying the route and the full session list.
 */
package com.prinotro.event.menu.router

import android.content.Intent

import com.prinotro.database.event.entity.Event
import com.prinotro.database.event.entity.EventSession
import com.prinotro.event.menu.model.EventRoutes
import com.prinotro.event.menu.view.MenuActivity

class MenuRouter(
    private val activity: MenuActivity,
    private val exceptionHandler: ((Exception) -> Unit)? = null
) {

    fun showRoute(route: EventRoutes, event: Event, session: EventSession, isPreValidation: Boolean) {
        try {
            // Class.forName throws ClassNotFoundException when the named class is not in the app;
            // that case goes to exceptionHandler, or is silently dropped when none was given.
            val intent = Intent(activity, Class.forName(route.classRoute))

            intent.putExtra("event", event)
            intent.putExtra("eventSession", session)
            intent.putExtra("isPreValidation", isPreValidation)

            activity.startActivity(intent)
        } catch (e: ClassNotFoundException) {
            exceptionHandler?.invoke(e)
        }
    }

    fun showSessions(route: EventRoutes, event: Event, sessions: ArrayList<EventSession>, sessionThreshold: Int?, isPreValidation: Boolean) {
        try {
            val intent = Intent(activity, Class.forName("com.prinotro.event.sessions.view.SessionsActivity"))

            intent.putExtra("route", route)
            intent.putExtra("event", event)
            intent.putExtra("isPreValidation", isPreValidation)
            intent.putExtra("sessionThreshold", sessionThreshold)
            // putParcelableArrayListExtra takes an ArrayList of Parcelable items, so EventSession
            // has to be Parcelable for this call to compile.
            intent.putParcelableArrayListExtra("sessions", sessions)

            activity.startActivity(intent)
        } catch (e: ClassNotFoundException) {
            exceptionHandler?.invoke(e)
        }
    }
}
