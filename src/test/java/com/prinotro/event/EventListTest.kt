/*
 * Checks the event list in HostActivity against the ServerTest server. A first sync fills the
 * local EventDatabase, and the text filter then narrows the shown events. Tapping an event opens
 * MenuActivity with it as an extra. The other tests check that an expired token is renewed on the
 * next sync, and that partial sync keeps one of the two events out until the switch turns it off.
 */
package com.prinotro.event

import android.widget.EditText
import com.prinotro.backstage.HostActivity
import com.prinotro.database.event.EventDatabase
import com.prinotro.event.eventList.view.EventListFragment
import com.prinotro.event.menu.view.MenuActivity
import com.prinotro.support.ServerTest
import android.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.robolectric.shadows.ShadowAlertDialog
import org.junit.Assert.assertNotEquals
import com.prinotro.backstage.base.helpers.preferences.PreferencesHelper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EventListTest : ServerTest() {

    @Test
    fun eventListSyncsFromTheServerAndSearchNarrowsIt() {
        signInAsProducer()
        // The database is cleared first, so events found below must come from this sync.
        EventDatabase.clearDatabase(app)
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()

        val dao = EventDatabase.getDatabase(app).eventDao()
        // Waits on the DAO before the screen, so the list has data to show.
        waitFor { dao.getEvent("100") != null && dao.getEvent("101") != null }
        // The list as it opens, unfiltered, shows what the first sync stored.
        waitFor { host.shows("Festival de Verão") && host.shows("Noite do Jazz") }
        // "verao" matches "Verão", so the filter ignores case and accents.
        host.view<EditText>(R.id.txt_filter).setText("verao")
        waitFor { host.shows("Festival de Verão") && !host.shows("Noite do Jazz") }

        host.view<EditText>(R.id.txt_filter).setText("jazz")
        waitFor { !host.shows("Festival de Verão") && host.shows("Noite do Jazz") }

        host.tap("Noite do Jazz")
        waitFor { shadowOf(host).peekNextStartedActivity() != null }
        // nextStartedActivity consumes the intent that peekNextStartedActivity only looked at.
        val menu = shadowOf(host).nextStartedActivity
        assertEquals(MenuActivity::class.java.name, menu.component!!.className)
        assertEquals("Noite do Jazz", menu.getParcelableExtra<com.prinotro.database.event.entity.Event>("event")!!.name)
    }

    @Test
    fun expiredTokenIsRenewedOnTheNextSync() {
        signInAsProducer()
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val dao = EventDatabase.getDatabase(app).eventDao()
        waitFor { dao.getEvent("100") != null }

        // The server stops accepting the signed-in token. Clearing the database makes event 100
        // reappear only after a sync that succeeds.
        server.expire("at-ana")
        EventDatabase.clearDatabase(app)
        val list = host.supportFragmentManager.fragments.filterIsInstance<EventListFragment>().single()
        list.viewModel.tryEventListRemoteSync()

        waitFor { dao.getEvent("100") != null }
        // The sync must have stored a different token than the expired one.
        assertNotEquals("at-ana", PreferencesHelper(app).authToken)
    }

    @Test
    fun partialSyncKeepsRecentEventsUntilSwitchedOff() {
        signInAsProducer()
        // Marking the sync choice as the user's own, with partial sync on, keeps event 101 out of
        // the first sync.
        PreferencesHelper(app).apply { userChangedSyncStatus = true; partialSyncIsEnabled = true }
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val dao = EventDatabase.getDatabase(app).eventDao()
        waitFor { dao.getEvent("100") != null }
        assertNull(dao.getEvent("101"))

        host.view<android.view.View>(R.id.btn_switch).performClick()
        // Confirming the switch's dialog turns partial sync off. A full sync then brings event 101
        // and saves the flag as false.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { dao.getEvent("101") != null }
        assertFalse(PreferencesHelper(app).partialSyncIsEnabled)
    }
}
