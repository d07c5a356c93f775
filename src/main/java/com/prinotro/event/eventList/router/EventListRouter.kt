/*
 * Opens screens from other feature modules by looking up their activity class by name at runtime,
 * so this module needs no compile-time link to them. The event, and for check-in also the session,
 * travel as intent extras. Only ClassNotFoundException is caught, and it is handed to the optional
 * exceptionHandler. Any other failure raised while starting an activity propagates to the caller.
 */
package com.prinotro.event.eventList.router

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.prinotro.database.event.entity.Event
import com.prinotro.database.event.entity.EventSession

class EventListRouter(
    private val activity: FragmentActivity?,
    private val exceptionHandler: ((Exception) -> Unit)? = null
) {

    /**
     * The event may be null and is still put as the extra, and SINGLE_TOP reuses the menu activity
     * when it is already on top.
     */
    fun showEventOptions(event: Event?) {
        try {
            // Class.forName throws ClassNotFoundException when that class is not on the classpath,
            // which the catch below turns into a handler call.
            Intent(activity, Class.forName("com.prinotro.event.menu.view.MenuActivity")).apply {
                putExtra("event", event)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }.run {
                activity?.startActivity(this)
            }
        } catch (e: ClassNotFoundException) {
            exceptionHandler?.invoke(e)
        }
    }

    /**
     * Unlike the other two routes, no SINGLE_TOP flag is added here, so each call can start a
     * fresh ticket list.
     */
    fun showPOS(event: Event) {
        try {
            Intent(activity,
                Class.forName("com.prinotro.pos.ui.ticketlist.TicketListActivity")).apply {
                putExtra("event", event)
            }.run {
                activity?.startActivity(this)
            }
        } catch (e: ClassNotFoundException) {
            exceptionHandler?.invoke(e)
        }
    }

    fun showCheckIn(event: Event, session: EventSession) {
        try {
            Intent(activity,
                Class.forName("com.prinotro.entrance.ui.guestlist.GuestListActivity")).apply {
                putExtra("event", event)
                putExtra("eventSession", session)
                // This route always sends isPreValidation as true.
                putExtra("isPreValidation", true)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }.run {
                activity?.startActivity(this)
            }
        } catch (e: ClassNotFoundException) {
            // A missing class here is printed and also passed to exceptionHandler, if one was given.
            e.printStackTrace()
            exceptionHandler?.invoke(e)
        }
    }
}
