/*
 * Checks SessionsActivity, which lists the sessions passed in its intent under the event's name. A
 * tap on a session starts the screen for the intent's route with that session as an extra. Without
 * a sessions extra, the screen shows an alert whose button finishes it.
 */
package com.prinotro.event

import android.app.AlertDialog
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.prinotro.database.event.entity.Event
import com.prinotro.database.event.entity.EventSession
import com.prinotro.event.menu.model.EventRoutes
import com.prinotro.event.sessions.view.SessionsActivity
import com.prinotro.event.settings.view.SettingsFlutterActivity
import com.prinotro.support.ServerTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class SessionsTest : ServerTest() {

    @Test
    fun sessionTapOpensItsRoute() {
        val sessions = arrayListOf(
            EventSession(200, 100, "2027-01-20T20:00:00-0300", "available"),
            EventSession(201, 100, "2027-01-21T20:00:00-0300", "available"))
        // The route CONFIG_TRANSFER sends a session tap to SettingsFlutterActivity.
        val intent = Intent(app, SessionsActivity::class.java)
            .putExtra("event", Event(id = "100", name = "Festival de Verão", largePoster = null))
            .putExtra("route", EventRoutes.CONFIG_TRANSFER)
            .putParcelableArrayListExtra("sessions", sessions)
        val activity = Robolectric.buildActivity(SessionsActivity::class.java, intent).setup().get()
        assertTrue(activity.shows("Festival de Verão"))

        val list = activity.view<RecyclerView>(R.id.session_list_recycler)
        // Position 1 is the second session, 201, which must be the one passed on.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        // The tap starts the activity synchronously, so no wait is needed before reading it.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SettingsFlutterActivity::class.java.name, started.component!!.className)
        assertEquals(201, started.getParcelableExtra<EventSession>("eventSession")!!.id)
    }

    @Test
    fun missingSessionsFinish() {
        // Only the event is passed, with no sessions extra, which brings up the alert.
        val intent = Intent(app, SessionsActivity::class.java).putExtra("event", Event(id = "100"))
        val activity = Robolectric.buildActivity(SessionsActivity::class.java, intent).setup().get()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { activity.isFinishing }
    }
}
