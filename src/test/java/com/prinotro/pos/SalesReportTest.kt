package com.prinotro.pos

import android.content.Intent
import android.widget.TextView
import com.prinotro.database.event.EventDatabase
import com.prinotro.database.event.entity.Event
import com.prinotro.database.event.entity.EventSession
import com.prinotro.database.event.entity.EventStaff
import com.prinotro.pos.ui.report.SalesReportActivity
import com.prinotro.support.ServerTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SalesReportTest : ServerTest() {
    private val event = Event(id = "100", name = "Festival de Verão", defaultPoster = null, acceptedCurrencies = "BRL",
        staff = EventStaff(isEventAdmin = true))

    /** Tickets of session 200 sold in approved sales of the channel, counted from the server's data. */
    private fun sold(channel: String?): Int {
        val state = server.state()
        val sales = state.getAsJsonArray("transactions").map { it.asJsonObject }
            .filter { it["status"].asString == "approved" && (channel == null || (it["channel"].asString == "pos") == (channel == "offline")) }
            .map { it["id"].asString }.toSet()
        return state.getAsJsonArray("guests").map { it.asJsonObject }
            .count { it["sessionId"].asString == "200" && it["transactionId"].asString in sales }
    }

    @Test
    fun reportShowsTheServersTotalsPerChannelAndCachesThem() {
        signInAsProducer()
        val report = Robolectric.buildActivity(SalesReportActivity::class.java, Intent(app, SalesReportActivity::class.java)
            .putExtra("event", event).putExtra("eventSession", EventSession(200, 100, "2027-01-20T20:00:00-0300", "available"))).setup().get()
        val total = report.view<TextView>(R.id.lbl_total_tickets)
        waitFor { total.text.toString() == "${sold(null)}" }

        report.tap(report.getString(R.string.tab_offline))
        waitFor { total.text.toString() == "${sold("offline")}" }
        report.tap(report.getString(R.string.tab_online))
        waitFor { total.text.toString() == "${sold("online")}" }

        val dao = EventDatabase.getDatabase(app).salesReportDashboardDao()
        for ((channel, expected) in listOf("todas" to sold(null), "online" to sold("online"), "offline" to sold("offline")))
            assertEquals(channel, expected, dao.getSalesReportDashboard("100", "200", channel)!!.totalQuantitySold)
    }
}
