/*
 * Checks MenuActivity's routing for event 100 with two stored sessions. openMenu signs in, stores
 * the sessions, opens the menu with the event and waits until its first session is readable. tap
 * then clicks a button and returns the intent it started. An admin's buttons route with their
 * extras, a sales operator is denied entrance, and a menu opened without an event finishes after
 * its alert.
 */
package com.prinotro.event

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import com.prinotro.database.event.EventDatabase
import com.prinotro.database.event.entity.Event
import com.prinotro.database.event.entity.EventSession
import com.prinotro.database.event.entity.EventStaff
import com.prinotro.event.menu.model.EventRoutes
import com.prinotro.event.menu.view.MenuActivity
import com.prinotro.event.sessions.view.SessionsActivity
import com.prinotro.event.settings.view.SettingsFlutterActivity
import com.prinotro.support.ServerTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class MenuTest : ServerTest() {
    /**
     * Both sessions belong to event 100, so the menu lists them as its sessions in this order.
     */
    private val sessions = listOf(
        EventSession(200, 100, "2027-01-20T20:00:00-0300", "available"),
        EventSession(201, 100, "2027-01-21T20:00:00-0300", "available"))

    private fun openMenu(staff: EventStaff): MenuActivity {
        signInAsProducer()
        EventDatabase.getDatabase(app).eventSessionDao().insertAll(sessions)
        val event = Event(id = "100", name = "Festival de Verão", defaultPoster = null, acceptedCurrencies = "BRL", staff = staff)
        val menu = Robolectric.buildActivity(MenuActivity::class.java, Intent(app, MenuActivity::class.java).putExtra("event", event)).setup().get()
        // firstSession throws until loaded, so polling with runCatching waits for the sessions to
        // be read.
        waitFor { runCatching { menu.viewModel.firstSession }.isSuccess }
        return menu
    }

    private fun MenuActivity.tap(id: Int): Intent {
        view<View>(id).performClick()
        // Peeking does not consume the intent. The next line takes it, so each tap returns only
        // its own intent.
        waitFor { shadowOf(this).peekNextStartedActivity() != null }
        return shadowOf(this).nextStartedActivity
    }

    @Test
    fun buttonsRouteWithTheirExtras() {
        val menu = openMenu(EventStaff(isEventAdmin = true))

        val entrance = menu.tap(R.id.btn_entrance)
        assertEquals(SessionsActivity::class.java.name, entrance.component!!.className)
        assertEquals(EventRoutes.ENTRANCE, entrance.getSerializableExtra("route"))
        assertEquals(listOf(200, 201), entrance.getParcelableArrayListExtra<EventSession>("sessions")!!.map { it.id })

        val sales = menu.tap(R.id.btn_sales_report)
        // The sales report's session list starts with an entry whose dateTime is "allSessions",
        // ahead of the two real sessions.
        assertEquals(listOf("allSessions", "2027-01-20T20:00:00-0300", "2027-01-21T20:00:00-0300"),
            sales.getParcelableArrayListExtra<EventSession>("sessions")!!.map { it.dateTime })

        val entranceReport = menu.tap(R.id.btn_entrance_report)
        assertEquals(EventRoutes.REPORT_ENTRANCE, entranceReport.getSerializableExtra("route"))
        // getIntExtra falls back to -1, so 1000 shows the threshold extra was actually put.
        assertEquals(1000, entranceReport.getIntExtra("sessionThreshold", -1))

        val transfers = menu.tap(R.id.btn_config_transfers)
        assertEquals(SettingsFlutterActivity::class.java.name, transfers.component!!.className)
        assertEquals("100", transfers.getParcelableExtra<Event>("event")!!.id)
        // The transfers settings get the event and the first session, 200, directly, without going
        // through a session list.
        assertEquals(200, transfers.getParcelableExtra<EventSession>("eventSession")!!.id)
    }

    @Test
    fun withoutPermissionTheAccessIsDenied() {
        // A sales operator without admin rights must not reach the entrance route.
        val menu = openMenu(EventStaff(isSalesOperator = true))

        menu.view<View>(R.id.btn_entrance).performClick()
        // waitFor { true } only gives pending work a turn before the absence of a started activity
        // is checked.
        waitFor { true }
        assertNull(shadowOf(menu).nextStartedActivity)
        val alert = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(menu.getString(R.string.no_permission_for_feature), alert.message.toString())
    }

    @Test
    fun menuWithoutEventFinishes() {
        // No event extra is given. The alert's positive button must finish the screen.
        val menu = Robolectric.buildActivity(MenuActivity::class.java).setup().get()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { menu.isFinishing }
    }
}
