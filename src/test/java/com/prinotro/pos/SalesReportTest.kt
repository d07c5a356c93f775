/*
 * Opens the sales report for event 100 and checks its totals, channel tabs, breakdown by ticket
 * type and chart shares against numbers counted straight from the server's data. openReport signs
 * in, builds the report for a session and waits until the total ticket label equals what sold
 * computes, so each test starts from a loaded report. Cached dashboards are read back from the
 * event database through its DAO, keyed by event id, session key and channel name.
 */
package com.prinotro.pos

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.prinotro.database.event.EventDatabase
import com.prinotro.database.event.entity.Event
import com.prinotro.database.event.entity.EventSession
import com.prinotro.database.event.entity.EventStaff
import com.prinotro.design.ui.editText.DSEditText
import com.prinotro.pos.ui.report.SalesByTicketTypeActivity
import com.prinotro.pos.ui.report.SalesChartDetailsActivity
import com.prinotro.pos.ui.report.SalesReportActivity
import com.prinotro.support.ServerTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class SalesReportTest : ServerTest() {
    private val event = Event(id = "100", name = "Festival de Verão", defaultPoster = null, acceptedCurrencies = "BRL",
        staff = EventStaff(isEventAdmin = true))

    /** Tickets of session 200 sold in approved sales of the channel, counted from the server's data. */
    private fun sold(channel: String?): Int {
        val state = server.state()
        // A null channel keeps every approved sale. Otherwise "offline" keeps sales whose channel
        // is "pos", and "online" keeps all the others. For example, a pos sale checked for
        // "online" gives true == false and is dropped.
        val sales = state.getAsJsonArray("transactions").map { it.asJsonObject }
            .filter { it["status"].asString == "approved" && (channel == null || (it["channel"].asString == "pos") == (channel == "offline")) }
            .map { it["id"].asString }.toSet()
        // Counts the guest entries of session 200 whose sale is in that set; each entry counts as
        // one ticket.
        return state.getAsJsonArray("guests").map { it.asJsonObject }
            .count { it["sessionId"].asString == "200" && it["transactionId"].asString in sales }
    }

    /**
     * The default total is computed at call time, before the report loads. Passing null skips the
     * wait, for reports that have no total to show.
     */
    private fun openReport(session: EventSession = EventSession(200, 100, "2027-01-20T20:00:00-0300", "available"), total: Int? = sold(null)): SalesReportActivity {
        signInAsProducer()
        val report = Robolectric.buildActivity(SalesReportActivity::class.java, Intent(app, SalesReportActivity::class.java)
            .putExtra("event", event).putExtra("eventSession", session)).setup().get()
        if (total != null) waitFor { report.view<TextView>(R.id.lbl_total_tickets).text.toString() == "$total" }
        return report
    }

    @Test
    fun allSessionsAreCachedApartAndASessionWithoutSalesShowsTheEmptyView() {
        // the menu's "all sessions" entry; every sale of the seed is in session 200
        val all = openReport(EventSession(0, 100, "allSessions", ""))
        // Both visibility and full alpha are checked, because the report fades between its info
        // view and its empty view.
        waitFor { all.view<View>(R.id.view_report_info).run { isShown && alpha == 1f } }
        assertEquals(0f, all.view<View>(R.id.lbl_empty_report).alpha)
        val dao = EventDatabase.getDatabase(app).salesReportDashboardDao()
        // The all-sessions dashboard is cached under the key "allSessions" with channel "todas",
        // apart from session 200's rows.
        assertEquals(sold(null), dao.getSalesReportDashboard("100", "allSessions", "todas")!!.totalQuantitySold)

        // Session 201 has no sales, so the empty view fades in and the info view stays at alpha 0.
        val empty = openReport(EventSession(201, 100, "2027-01-21T20:00:00-0300", "available"), total = null)
        waitFor { empty.view<View>(R.id.lbl_empty_report).run { isShown && alpha == 1f } }
        assertEquals(0f, empty.view<View>(R.id.view_report_info).alpha)
    }

    @Test
    fun byTypeReadsTheTypesBackUnderTheirGroupsAndSearchNarrowsThem() {
        val byType = openReport().apply { view<View>(R.id.view_open_sales_by_type).performClick() }.next<SalesByTicketTypeActivity>()
        // The summary line is the app's text for 3 sold, none pending and no courtesies.
        waitFor { byType.shows("Meia-entrada") && byType.shows("3 vendidos, nenhum pendente, nenhuma cortesia") }
        byType.tap("Pista")
        // Tapping the group header folds its types, while the types of other groups stay listed.
        waitFor { !byType.shows("Meia-entrada") }
        assertTrue(byType.shows("Camarote Inteira"))
        byType.view<DSEditText>(R.id.txt_search_ticket).editText.setText("Meia")
        waitFor { byType.shows("Meia-entrada") }
        // A search for "Meia" keeps only the matching types, across all groups.
        assertFalse(byType.shows("Camarote Inteira") || byType.shows("Passaporte"))
    }

    @Test
    fun chartDetailsReadTheSharesBackPerTab() {
        val details = openReport().apply { view<View>(R.id.view_chart_details).performClick() }.next<SalesChartDetailsActivity>()
        // Inteira: 3 of the 5 tickets sold, R$ 300,00 of the R$ 650,00
        waitFor { details.shows("60%") }
        details.tap(details.getString(R.string.tab_revenue))
        // On the revenue tab, 300 of 650 is 46.15%, shown as 46%, and the 60% quantity share is no
        // longer shown.
        waitFor { details.shows("46%") && !details.shows("60%") }
    }

    @Test
    fun reportShowsTheServersTotalsPerChannelAndCachesThem() {
        val report = openReport()
        val total = report.view<TextView>(R.id.lbl_total_tickets)

        report.tap(report.getString(R.string.tab_offline))
        // The offline tab total must equal the count of approved pos sales; the online tab, below,
        // counts the rest.
        waitFor { total.text.toString() == "${sold("offline")}" }
        report.tap(report.getString(R.string.tab_online))
        waitFor { total.text.toString() == "${sold("online")}" }

        val dao = EventDatabase.getDatabase(app).salesReportDashboardDao()
        // Each channel's dashboard is stored separately, with "todas" for all channels, and its
        // cached quantity must match the count from the server.
        for ((channel, expected) in listOf("todas" to sold(null), "online" to sold("online"), "offline" to sold("offline")))
            assertEquals(channel, expected, dao.getSalesReportDashboard("100", "200", channel)!!.totalQuantitySold)
    }
}
