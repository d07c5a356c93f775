/*
 * Checks the visits report. The test writes a visits series into the server's event, opens the
 * report and reads its totals list and line chart. It also checks that a rejected token shows an
 * alert that closes the screen. The series is dated relative to today, so the expected numbers
 * hold whenever the test runs.
 */
package com.prinotro.report

import android.app.AlertDialog
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.prinotro.database.event.entity.Event
import com.prinotro.report.ui.VisitsReportNavigationActivity
import com.prinotro.support.SignedInTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class VisitsReportScreenTest : SignedInTest() {

    private fun visitsReport() = Robolectric.buildActivity(
        VisitsReportNavigationActivity::class.java,
        Intent(app, VisitsReportNavigationActivity::class.java).putExtra("event", Event(id = "100", name = "Festival de Verão", defaultPoster = null))
    ).setup().get()

    @Test
    fun visitsReportShowsTheServerCounts() {
        val visits = JsonArray()
        // Visits today, yesterday and 40 days ago. The 40-day entry falls outside the last 30
        // days, so the total is 12 + 30 = 42, not 542.
        listOf(0L to 12, 1L to 30, 40L to 500).forEach { (daysAgo, count) ->
            visits.add(JsonObject().apply {
                addProperty("date", LocalDate.now().minusDays(daysAgo).toString())
                addProperty("visits", count)
            })
        }
        // The visits are attached to the first event in the server state before the screen is
        // built, so the first request already sees them.
        server.state().getAsJsonArray("events")[0].asJsonObject.add("visits", visits)

        val screen = visitsReport()
        val rows = screen.view<RecyclerView>(R.id.visistsreport_recycler)
        waitFor { rows.texts().isNotEmpty() }
        // visits of the last 30 days; buyers with an approved purchase in the seed
        assertEquals(listOf("Total de visitas", "42", "Compradores", "4"), rows.texts())

        val chart = screen.view<LineChart>(R.id.line_chart)
        val days = chart.data.dataSets[0].entries
        // The first tab's chart has 8 points, ending with yesterday's 30 and today's 12.
        assertEquals(8, days.size)
        assertEquals(listOf(30f, 12f), days.takeLast(2).map { it.y })
        screen.view<TabLayout>(R.id.tabbar).getTabAt(1)!!.select()
        // Selecting the second tab redraws the same chart with 16 points.
        assertEquals(16, chart.data.dataSets[0].entries.size)
    }

    @Test
    fun serverErrorShowsAnAlertThatClosesTheScreen() {
        // The server rejects this token, so the report request fails and brings up the alert.
        app.getSharedPreferences("configs", 0).edit().putString("token", "wrong").commit()
        val screen = visitsReport()
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { screen.isFinishing }
    }
}
