/*
 * Robolectric tests drive the transaction list, details and report screens against a local
 * ApiServer built from ApiServer.SEED. Setup starts the server, stores a signed-in admin's tokens
 * in the configs preferences and has ServiceManager.loadKeys aim the app at the server's base URL;
 * teardown stops it. Tests open an activity with the event as extras and poll with waitUntil,
 * since replies come from other threads and show only once the main looper runs.
 */
package com.prinotro.transaction

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.prinotro.backstage.base.ServiceManager
import com.prinotro.database.event.entity.Event
import com.prinotro.database.event.entity.EventSession
import com.prinotro.design.ui.spinner.DSSpinner
import com.prinotro.sdk.builders.Environment
import com.prinotro.stubs.server.ApiServer
import com.prinotro.transaction.ui.DetailsNavigationActivity
import com.prinotro.transaction.ui.MainNavigationActivity
import com.prinotro.transaction.ui.ReportNavigationActivity
import com.squareup.picasso.PicassoProvider
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import com.prinotro.design.ui.editText.DSEditText
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Runs under a plain Application instead of any subclass the manifest names, so that class's
 * start-up code does not run here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TransactionScreensTest {
    private val server = ApiServer(ApiServer.SEED)
    private val context: Context get() = RuntimeEnvironment.getApplication()
    private val event = Event(id = "100", name = "Festival de Verão", defaultPoster = "file:///poster.png")

    @Before
    fun start() {
        // Started first because loadKeys below needs the base URL it returns.
        val baseUrl = server.start(0)
        // the manifest's provider, which Robolectric leaves unstarted
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        // Ana, an admin (type 1), signed in
        context.getSharedPreferences("configs", Context.MODE_PRIVATE).edit()
            .putString("token", "ut-ana-1").putInt("type", 1).putString("authToken", "auth-ana").commit()
        ServiceManager.loadKeys(context, Environment.CUSTOM, baseUrl)
    }

    @After
    fun stop() = server.stop()

    /**
     * Gives up after 10 seconds with IllegalStateException "timed out". A condition already true
     * returns before the looper runs; otherwise each round sleeps 20 ms for the server's threads,
     * then advances the main looper's clock 20 ms so posted callbacks and layout run.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /**
     * Extras that are not Strings are cast to Parcelable, so any other type fails with
     * ClassCastException; setup() takes the activity through create, start and resume before it is
     * returned.
     */
    private fun <T : Activity> open(type: Class<T>, vararg extras: Pair<String, Any>): T {
        val intent = Intent(context, type)
        extras.forEach { (k, v) -> if (v is String) intent.putExtra(k, v) else intent.putExtra(k, v as android.os.Parcelable) }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    private fun RecyclerView.texts(id: Int): List<String> {
        // A RecyclerView binds rows only during layout, so it is laid out at 1000 by 5000 px
        // before reading; rows past that height would be missed.
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 5000)
        return (0 until childCount).mapNotNull { getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
    }

    /** Taps the status's row in a filter's list as the screen lays it out. */
    private fun Activity.choose(list: Int, status: String) {
        var row: View? = null
        waitUntil {
            val rows = findViewById<RecyclerView>(list)
            // Looked up again on each poll, since the list may not exist yet; a missing list
            // counts as zero rows.
            row = (0 until (rows?.childCount ?: 0)).map { rows!!.getChildAt(it) }.firstOrNull { it.findViewById<TextView>(R.id.txt_status_name)?.text == status }
            row != null
        }
        row!!.performClick()
    }

    @Test
    fun listShowsTheEventsTransactionsAndTheFilterNarrowsThem() {
        val activity = open(MainNavigationActivity::class.java, "event" to event, "eventSession" to EventSession(200, 100, "2027-01-20T20:00:00"))
        val recycler = activity.findViewById<RecyclerView>(R.id.transactionlist_recycler)!!
        waitUntil { recycler.texts(R.id.txt_customer_name).size == 6 }
        assertEquals("6 resultados", activity.text(R.id.txt_transaction_count))
        assertTrue(recycler.texts(R.id.txt_customer_name).contains("João Lima"))

        // One press opens the status filter; after the row is chosen, a second press lets the list
        // narrow, as the wait below checks.
        activity.findViewById<View>(R.id.btn_filter)!!.performClick()
        activity.choose(R.id.transactionfilter_recycler, "Estornada")
        activity.findViewById<View>(R.id.btn_filter)!!.performClick()

        waitUntil { activity.findViewById<RecyclerView>(R.id.transactionlist_recycler)?.texts(R.id.txt_customer_name) == listOf("Rui Costa") }
        // With a single match the label is singular, "1 resultado", against "6 resultados" above.
        assertEquals("1 resultado", activity.text(R.id.txt_transaction_count))

        // The wait below reads the refund reason through this same activity, so tapping the row
        // shows the details inside it.
        activity.findViewById<RecyclerView>(R.id.transactionlist_recycler)!!.getChildAt(0).performClick()
        waitUntil { activity.findViewById<TextView>(R.id.txt_refund_reason)?.text == "Desistência do comprador" }
    }

    @Test
    fun aRefusedListEndsItsLoadingAndSaysWhy() {
        // Replacing only the user token makes the server refuse the list request.
        context.getSharedPreferences("configs", Context.MODE_PRIVATE).edit().putString("token", "wrong").commit()
        val activity = open(MainNavigationActivity::class.java, "event" to event, "eventSession" to EventSession(200, 100, "2027-01-20T20:00:00"))
        // findViewsWithText matches any view in the window whose text contains the message,
        // ignoring case.
        waitUntil { ArrayList<View>().also { activity.window.decorView.findViewsWithText(it, "Token de usuário inválido", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
        assertFalse(activity.findViewById<View>(R.id.txt_sync)!!.isShown)
    }

    @Test
    fun detailsShowTheBuyerFetchedFromTheServerAndTheTickets() {
        // Only the transaction id is passed, so the buyer comes from the server; the phone number
        // marks its arrival.
        val activity = open(DetailsNavigationActivity::class.java, "event" to event, "transactionId" to "T1001")
        waitUntil { activity.text(R.id.txt_user_phone).contains("97777") }
        assertEquals("João Lima", activity.text(R.id.txt_user_name))
        assertEquals("Aprovada", activity.text(R.id.txt_status_name))
        assertEquals("R$\u00a0220,00", activity.text(R.id.txt_total))
        val tickets = activity.findViewById<RecyclerView>(R.id.transactiondetails_recycler)!!
        waitUntil { tickets.adapter!!.itemCount == 2 }
        assertEquals(listOf("A.100.T1001.500001", "A.100.T1001.500002"), tickets.texts(R.id.txt_ticket_code))
    }

    @Test
    fun refundWithAReasonChangesTheStatusOnTheServerAndInTheDetails() {
        val activity = open(DetailsNavigationActivity::class.java, "event" to event, "transactionId" to "T1002")
        waitUntil { activity.findViewById<View>(R.id.btn_details_refund)!!.visibility == View.VISIBLE }
        activity.findViewById<View>(R.id.btn_details_refund)!!.performClick()

        waitUntil { activity.findViewById<DSSpinner>(R.id.spn_refund_reasons)?.adapter?.count == 4 }
        // "Outro" with a justification typed, then a reason that needs none
        activity.findViewById<DSSpinner>(R.id.spn_refund_reasons)!!.setSelection(3)
        waitUntil { activity.findViewById<View>(R.id.txt_refund_justify)!!.isShown }
        activity.findViewById<DSEditText>(R.id.txt_refund_justify)!!.editText.setText("Evento adiado")
        activity.findViewById<DSSpinner>(R.id.spn_refund_reasons)!!.setSelection(2)
        // Index 2 needs no justification, so the field hides again and the refund button must stay
        // enabled.
        waitUntil { !activity.findViewById<View>(R.id.txt_refund_justify)!!.isShown }
        assertTrue(activity.findViewById<View>(R.id.btn_refund)!!.isEnabled)
        // The refund asks for confirmation: the line below presses the positive button of the
        // latest AlertDialog that Robolectric recorded.
        activity.findViewById<View>(R.id.btn_refund)!!.performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        waitUntil { activity.findViewById<TextView>(R.id.txt_status_name)?.text == "Estornada" }
        // The recorded reason is the last one chosen, index 2, not the justification typed while
        // "Outro" was selected.
        assertEquals("Compra duplicada", activity.text(R.id.txt_refund_reason))
        assertEquals("Ana Souza", activity.text(R.id.txt_operator_name))
    }

    @Test
    fun reportCountsTheEventsTransactionsPerStatus() {
        val activity = open(ReportNavigationActivity::class.java, "event" to event)
        val rows = activity.findViewById<RecyclerView>(R.id.transactionreport_recycler)!!
        waitUntil { rows.adapter!!.itemCount == 3 }
        assertEquals(listOf("4", "1", "6"), rows.texts(R.id.value))
    }

    @Test
    @Config(qualifiers = "h800dp") // every status on screen
    fun reportFilterNarrowsTheChartToTheChosenStatus() {
        val activity = open(ReportNavigationActivity::class.java, "event" to event)
        fun series() = activity.findViewById<LineChart>(R.id.line_chart)?.data?.dataSets
        // Six data sets before filtering; after it, a single set drawn in R.color.purple is
        // expected.
        waitUntil { series()?.size == 6 }
        activity.findViewById<View>(R.id.btn_filter)!!.performClick()
        activity.choose(R.id.reportfilter_recycler, "Estornada")
        activity.findViewById<View>(R.id.btn_filter)!!.performClick()
        waitUntil { series()?.map { it.color } == listOf(context.getColor(R.color.purple)) }
    }

    @Test
    fun withoutConnectionTheReportSaysSo() {
        // Stopping the server before the screen opens makes the report request fail to connect.
        server.stop()
        open(ReportNavigationActivity::class.java, "event" to event)
        waitUntil { ShadowAlertDialog.getLatestDialog() != null }
        assertEquals(context.getString(com.prinotro.transaction.R.string.no_internet_connection), shadowOf(ShadowAlertDialog.getLatestDialog() as AlertDialog).message.toString())
    }

    @Test
    fun anExpiredTokenSignsTheUserOut() {
        // Marks the stored auth token expired on the server; the details request that follows must
        // make the app remove the token from the configs preferences.
        server.expire("auth-ana")
        open(DetailsNavigationActivity::class.java, "event" to event, "transactionId" to "T1001")
        val prefs = context.getSharedPreferences("configs", Context.MODE_PRIVATE)
        waitUntil { !prefs.contains("token") }
    }
}
