/*
 * Drives the entrance screens under Robolectric against the ServerTest server, signed in as a
 * producer before each test. Most tests open session 200's guest list with the event and session
 * extras and work the scanner, check-in, lock, filter and refresh from it. Outcomes are checked in
 * three places: the screen's text, the local Room guest and history tables, and the server's JSON
 * state. The offline and online reports are opened the same way, and the last test reaches the
 * online report through the event menu. After each test the EntranceDatabase instance is closed
 * and destroyed so the next test starts from a new one.
 */
package com.prinotro.entrance

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.honeywell.aidc.BarcodeReader
import com.prinotro.backstage.base.ui.FlutterMainActivity
import com.prinotro.backstage.base.util.PreferencesHelper
import com.prinotro.database.event.entity.Event
import com.prinotro.database.event.entity.EventSession
import com.prinotro.database.event.entity.EventStaff
import com.prinotro.database.event.EventDatabase
import com.prinotro.entrance.model.EntranceDatabase
import com.prinotro.entrance.model.data.HistoryType
import com.prinotro.entrance.model.entity.HistoryTicket
import com.prinotro.entrance.ui.filter.EntranceReportFilterActivity
import com.prinotro.entrance.ui.filter.GuestFilterActivity
import com.prinotro.entrance.ui.guestlist.GuestListActivity
import com.prinotro.entrance.ui.guestlist.GuestListFragment
import com.prinotro.entrance.ui.report.EntranceReportActivity
import com.prinotro.entrance.ui.report.OnlineEntranceReportActivity
import com.prinotro.entrance.ui.scanner.ScannerActivity
import com.prinotro.entrance.validatedTicket.view.ValidatedTicket
import com.prinotro.event.menu.view.MenuActivity
import com.prinotro.support.ServerTest
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class EntranceScreensTest : ServerTest() {
    /**
     * The staff flag makes the user an event admin. Event id "100" and session 200 are the keys
     * every guest and history lookup below uses.
     */
    private val event = Event(id = "100", name = "Festival de Verão", defaultPoster = null, acceptedCurrencies = "BRL",
        staff = EventStaff(isEventAdmin = true))
    private val session = EventSession(200, 100, "2027-01-20T20:00:00-0300", "available")
    /**
     * This is a getter, so each use asks getDatabase for the DAO again rather than keeping one
     * from an earlier instance.
     */
    private val guests get() = EntranceDatabase.getDatabase(app).guestDao()

    @After
    fun closeEntranceDatabase() {
        // The shared database is closed before its instance is dropped, so the next test does not
        // reuse a closed one.
        EntranceDatabase.getDatabase(app).close()
        EntranceDatabase.destroyInstance()
    }

    /**
     * Reads a guest by id from the server's current JSON state. first throws if the server has no
     * guest with that id.
     */
    private fun serverGuest(id: String) = server.state().getAsJsonArray("guests").map { it.asJsonObject }.first { it["id"].asString == id }

    /** The guest list of session 200, opened as the event menu opens it, once its download is stored. */
    private fun openGuestList(wait: Boolean = true): GuestListActivity {
        val intent = Intent(app, GuestListActivity::class.java).putExtra("event", event).putExtra("eventSession", session)
        val list = Robolectric.buildActivity(GuestListActivity::class.java, intent).setup().get()
        // Waiting for a known ticket code means the download has been stored and bound to the
        // list. wait=false lets the refused-token test look at the screen before any list loads.
        if (wait) waitFor { list.shows("A.100.T1001.500001") }
        return list
    }

    @Before
    fun signIn() = signInAsProducer()

    @Test
    fun scannedCodeIsCheckedInOnTheServerAndAnUnknownOneIsInvalid() {
        val list = openGuestList()
        list.view<View>(R.id.btn_scanner).performClick()
        list.next<ScannerActivity>()
        // Idling the main looper lets the scanner finish starting, so the reader returned by
        // getClaimed below is the one it holds.
        shadowOf(Looper.getMainLooper()).idle()

        var history = emptyList<HistoryTicket>()
        // observeForever keeps history current as Room delivers rows for event 100 and session
        // 200. shown maps a code's stored type to a HistoryType, or returns null while the row has
        // not arrived.
        EntranceDatabase.getDatabase(app).historyDao().getHistory("100", "200").observeForever { history = it }
        fun shown(code: String) = history.firstOrNull { it.code == code }?.type?.let { HistoryType.getType(it) }

        // The first code belongs to server guest G1. A valid scan must mark it checked both on the
        // server and in the local guest table.
        assertTrue(BarcodeReader.getClaimed().scan("A.100.T1001.500001"))
        waitFor { shown("A.100.T1001.500001") == HistoryType.VALID }
        assertTrue(serverGuest("G1")["checked"].asBoolean)
        assertTrue(guests.getGuest("A.100.T1001.500001", "100", "200").checked)

        // An unknown code must end up INVALID in the history without reaching the server, as the
        // check of the server state below confirms.
        assertTrue(BarcodeReader.getClaimed().scan("X.999.T0.000000"))
        waitFor { shown("X.999.T0.000000") == HistoryType.INVALID }
        // a QR code holding JSON without a ticket code
        assertTrue(BarcodeReader.getClaimed().scan("{\"ticket\":\"X\"}"))
        waitFor { shown("{\"ticket\":\"X\"}") == HistoryType.INVALID }
        assertFalse(server.state().toString().contains("X.999"))
    }

    @Test
    fun guestListDownloadsTheSessionsGuestsAndSearchNarrowsIt() {
        val list = openGuestList()
        // The count text, a second ticket and an external code are awaited together, so all five
        // tickets are bound before the refunded-ticket text is checked.
        waitFor { list.shows("Exibindo 5 ingressos") && list.shows("A.100.T1002.500003") && list.shows("EXT-7781") }
        assertTrue(list.shows("Reembolsado em 13/12/2026 às 10:00"))

        // Searching part of a ticket code must leave only that ticket. Waiting for the count text
        // to go away ensures the search has applied before the negative checks run.
        list.view<EditText>(R.id.edt_search).setText("500003")
        waitFor { !list.shows("Exibindo 5 ingressos") }
        assertTrue(list.shows("A.100.T1002.500003"))
        assertFalse(list.shows("A.100.T1001.500001") || list.shows("EXT-7781"))
        // and by its holder's name: a transferred ticket's is whom it went to
        list.view<EditText>(R.id.edt_search).setText("Marcos")
        // The name search matches the first ticket through its current holder and drops the other
        // ticket.
        waitFor { list.shows("A.100.T1001.500001") && !list.shows("A.100.T1002.500003") }
        assertTrue(list.shows("Marcos Reis"))
    }

    @Test
    fun selectedRowsAreValidatedOnTheServerAndMoveToTheValidatedTab() {
        val list = openGuestList()
        // Each tap on a row selects it. The check-in button then validates both selected rows at
        // once.
        list.select("A.100.T1001.500001")
        list.select("A.100.T1002.500003")
        list.view<View>(R.id.btn_checkin).performClick()
        // The destructuring expects the fragment manager to list the pending page's fragment first
        // and the validated page's second.
        val (pending, validated) = list.supportFragmentManager.fragments.filterIsInstance<GuestListFragment>()
        waitFor { validated.lists("A.100.T1001.500001") && validated.lists("A.100.T1002.500003") }
        assertFalse(pending.lists("A.100.T1001.500001") || pending.lists("A.100.T1002.500003"))
        // G1 and G3 are the server guests of the two selected codes.
        assertTrue(serverGuest("G1")["checked"].asBoolean && serverGuest("G3")["checked"].asBoolean)
    }

    private fun GuestListFragment.lists(text: String) = requireView().lists(text)

    /**
     * Android's findViewsWithText matches views whose text contains the string, ignoring case, so
     * a partial text counts as listed.
     */
    private fun View.lists(text: String) = ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()

    /** Taps the guest's row, which selects it. */
    private fun Activity.select(code: String) = row(code).performClick()

    /** The shown list row with the text. */
    private fun Activity.row(text: String): View {
        // Takes the first match that is shown, which skips hidden copies of the text, and first
        // throws if none is shown. The loop then climbs parents up to the direct child of a
        // RecyclerView, which is the row.
        var row = ArrayList<View>().also { window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.first { it.isShown }
        // Text outside any RecyclerView climbs until the parent is not a View, and the cast then
        // throws.
        while (row.parent !is RecyclerView) row = row.parent as View
        return row
    }

    @Test
    fun theEntranceLockKeepsTheFilterClosedUntilTheUsersPassword() {
        PreferencesHelper.savePassword(app, "senha123") // as the login leaves it
        assertNotEquals("senha123", PreferencesHelper.getPassword(app)) // only its hash is kept
        val list = openGuestList()
        val lock = list.view<View>(R.id.btn_lock)
        // The lock asks for confirmation, and its positive button engages the lock, after which
        // the lock view is selected.
        lock.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(lock.isSelected)
        // While the lock is on, the filter button asks for the password instead of opening the
        // filter. The looper is idled so the dialog's result is applied before the assertions.
        fun unlockWith(password: String) {
            list.view<View>(R.id.btn_filter).performClick()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            dialog.findViewById<EditText>(R.id.password_edit)!!.setText(password)
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        // A wrong password keeps the lock on. The right one turns it off but still opens no
        // screen, as the null next activity shows.
        unlockWith("senha")
        assertTrue(lock.isSelected)
        unlockWith("senha123")
        assertFalse(lock.isSelected)
        assertNull(shadowOf(list).nextStartedActivity)
    }

    @Test
    fun aRefusedUserTokenLogsOutFromTheGuestList() {
        // Stores a token in the "configs" preferences that the server refuses. wait=false is
        // passed because the list never loads.
        app.getSharedPreferences("configs", 0).edit().putString("token", "wrong").commit()
        val list = openGuestList(wait = false)
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        // The alert cannot be cancelled, so its button is the only way out. The button starts
        // FlutterMainActivity and finishes the list.
        assertFalse(shadowOf(alert).isCancelable)
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(FlutterMainActivity::class.java.name, shadowOf(list).nextStartedActivity.component!!.className)
        assertTrue(list.isFinishing)
    }

    @Test
    fun theListKeepsSyncingEvery10SecondsAfterAPullToRefresh() {
        val list = openGuestList()
        val before = System.currentTimeMillis()
        list.refreshList()
        // Waits until the refreshed download has recorded a session update time no earlier than
        // the tap.
        waitFor { (PreferencesHelper.getSessionLastUpdate(app, "100", "200") ?: 0) >= before }
        // another device checks G3 in after the refreshed download
        synchronized(server) { serverGuest("G3").apply { addProperty("checked", true); addProperty("lastUpdate", System.currentTimeMillis() + 60_000) } }
        // Nothing in the test starts another download, so the check-in can only arrive through the
        // list's own later sync. This wait is given 25, unlike the default waits elsewhere.
        waitFor(25) { guests.getGuest("A.100.T1002.500003", "100", "200").checked }
    }

    @Test
    fun theFilterKeepsOnlyTheChosenTypes() {
        val list = openGuestList()
        list.view<View>(R.id.btn_filter).performClick()
        val filter = list.next<GuestFilterActivity>()
        // The external-ticket entry shows once the filter's types have loaded. The tap on "Pista"
        // makes "Meia-entrada" appear so it can be tapped too.
        waitFor { filter.shows("Ingressos Externos") }
        filter.tap("Pista")
        waitFor { filter.shows("Meia-entrada") }
        filter.tap("Meia-entrada")
        filter.view<View>(R.id.btn_confirm).performClick()
        // After confirming, the list drops the ticket of the changed type and keeps the first
        // ticket and the external code.
        waitFor { !list.shows("A.100.T1002.500003") }
        assertTrue(list.shows("A.100.T1001.500001") && list.shows("EXT-7781"))
    }

    @Test
    fun anAlreadyValidatedTicketShowsWhoValidatedIt() {
        val list = openGuestList()
        list.view<View>(R.id.btn_scanner).performClick()
        val scanner = list.next<ScannerActivity>()
        shadowOf(Looper.getMainLooper()).idle()

        // This code belongs to an already validated ticket. Its history row shows in the scanner's
        // list once the wait below passes.
        BarcodeReader.getClaimed().scan("A.100.T1001.500002")
        val rows = scanner.view<RecyclerView>(R.id.list)
        waitFor { (rows.adapter?.itemCount ?: 0) > 0 && rows.isShown }
        // Switching to camera mode is followed by waiting until the list has child views, so the
        // first row can be tapped to open ValidatedTicket.
        scanner.view<View>(R.id.btn_camera_mode).performClick()
        waitFor { rows.childCount > 0 }
        rows.getChildAt(0).performClick()

        val ticket = scanner.next<ValidatedTicket>()
        // the network comes up, as a device reports it
        val network = app.getSystemService(ConnectivityManager::class.java)
        // Every registered network callback gets onAvailable with the active network, as a device
        // would report it. The ticket screen then shows who validated the ticket.
        shadowOf(network).networkCallbacks.toList().forEach { it.onAvailable(network.activeNetwork!!) }
        waitFor { ticket.shows("Validado por Ana Souza") }
        assertTrue(ticket.shows("A.100.T1001.500002"))
    }

    @Test
    fun offlineReportCountsTheValidations() {
        val intent = Intent(app, EntranceReportActivity::class.java).putExtra("event", event).putExtra("eventSession", session)
        val report = Robolectric.buildActivity(EntranceReportActivity::class.java, intent).setup().get()
        // The offline report counts from the local tables: one validated out of six tickets, the
        // refunded one included.
        waitFor { report.shows("1 de 6 ingressos validados") }
    }

    @Test
    fun onlineReportShowsTheServersCounts() {
        val intent = Intent(app, OnlineEntranceReportActivity::class.java).putExtra("event", event).putExtra("eventSession", session)
        val report = Robolectric.buildActivity(OnlineEntranceReportActivity::class.java, intent).setup().get()
        // the server leaves the refunded ticket out
        waitFor { report.shows("1 de 5 ingressos validados") }
        // "1/3" is expected next to the type rows, alongside a second group's type.
        assertTrue(report.shows("Inteira") && report.shows("1/3") && report.shows("Camarote Inteira"))
    }

    @Test
    fun theMenuOpensTheOnlineReportPastTheThresholdAndItsFilterNarrowsTheCounts() {
        // With checkActivities on, starting an activity that is missing from the manifest fails,
        // as it would on a device.
        shadowOf(app).checkActivities(true) // an activity missing from the manifest fails to start, as on a device
        // Event 102 gets one session in the local EventDatabase, which the menu reads as its first
        // session.
        EventDatabase.getDatabase(app).eventSessionDao().insertAll(listOf(EventSession(1020, 102, "2027-02-10T19:00:00-0300", "available")))
        val theatre = Event(id = "102", name = "Mostra de Teatro", defaultPoster = null, acceptedCurrencies = "BRL", staff = EventStaff(isEventAdmin = true))
        val menu = Robolectric.buildActivity(MenuActivity::class.java, Intent(app, MenuActivity::class.java).putExtra("event", theatre)).setup().get()
        // firstSession throws until it is loaded, so runCatching polls until reading it succeeds.
        waitFor { runCatching { menu.viewModel.firstSession }.isSuccess }
        menu.view<View>(R.id.btn_entrance_report).performClick()
        val report = menu.next<OnlineEntranceReportActivity>()
        waitFor { report.shows("0 de 2 ingressos validados") && report.shows("Plateia Inteira") }

        report.view<View>(R.id.btn_filter).performClick()
        waitFor { shadowOf(report).peekNextStartedActivity() != null }
        // turned as it opens: the system recreates the screen and its pages
        val filter = Robolectric.buildActivity(EntranceReportFilterActivity::class.java, shadowOf(report).nextStartedActivity).setup().recreate().get()
        waitFor { filter.shows("Balcão") }
        filter.row("Balcão").findViewById<View>(R.id.frame_check).performClick()
        filter.view<View>(R.id.btn_confirm).performClick()
        // Hands the filter's result code and intent back to the report, as the system would on
        // return.
        shadowOf(report).receiveResult(filter.intent, shadowOf(filter).resultCode, shadowOf(filter).resultIntent)
        // the other group's type counts none
        waitFor { report.shows("0 de 1 ingressos validados") && report.row("Plateia Inteira").lists("0/0") && report.row("Balcão Inteira").lists("0/1") }
    }
}
