/*
 * Walks the point-of-sale flow against the local API server: open the ticket list, pick a session
 * and group, fill a basket, go through buyer, payment and review, and land on the confirmation.
 * The stored sale is then read back from the server's state. Each following screen is built from
 * the Intent the previous one started, through next, so the extras travel as they would on a
 * device. Other tests start mid-flow from a hand-built PaymentInfo or event, covering the
 * code-protected operator, printing, the document dialog, recreation and the empty calendar.
 * RecyclerViews are measured and laid out by hand, because their rows exist only after a layout
 * pass.
 */
package com.prinotro.pos

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.prinotro.backstage.base.helpers.preferences.PreferencesHelper
import com.prinotro.backstage.base.model.User
import com.prinotro.backstage.base.ServiceManager
import com.prinotro.database.event.entity.Event
import com.prinotro.database.event.entity.EventStaff
import com.prinotro.pos.ui.ticketlist.TicketListActivity
import com.prinotro.support.ServerTest
import com.prinotro.design.ui.editText.DSEditText
import com.prinotro.pos.ui.buyer.BuyerActivity
import com.prinotro.pos.ui.confirmation.ConfirmationActivity
import com.prinotro.pos.ui.payment.PaymentActivity
import com.prinotro.pos.ui.review.ReviewActivity
import com.prinotro.pos.ui.sessionsCalendar.SessionsCalendarActivity
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.prinotro.pos.model.SaleInfo
import org.junit.Test
import com.prinotro.design.ui.button.LoaderButton
import android.bluetooth.BluetoothAdapter
import com.prinotro.backstage.base.PrinterDelegate
import com.prinotro.backstage.base.PrinterManager
import com.prinotro.backstage.base.util.BTDevice
import com.prinotro.backstage.base.util.BTVendor
import com.epson.epos2.printer.Printer as EpsonDevice
import org.robolectric.shadows.ShadowDialog
import com.prinotro.backstage.base.ui.ValidateTOTPDialog
import com.prinotro.backstage.base.model.PaymentType
import com.prinotro.pos.model.PaymentInfo
import com.prinotro.pos.model.PaymentTicket
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SaleTest : ServerTest() {
    /**
     * The event handed to each screen; its staff flags decide what the signed-in user may do on
     * the ticket list.
     */
    private val event = Event(id = "100", name = "Festival de Verão", defaultPoster = "file:///poster.png", largePoster = "file:///poster.png", acceptedCurrencies = "BRL",
        staff = EventStaff(isEventAdmin = true))

    /**
     * Gives the list a fixed 1000×5000 pixel size and lays it out, so the adapter binds as many
     * rows as fit. It must run again after each data change, which is why the waits below call it
     * on every loop.
     */
    private fun RecyclerView.layOut() {
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 5000)
    }

    /** The producer's ticket list with the first session's Pista group open. */
    private fun openPista(): ActivityController<TicketListActivity> {
        signInAsProducer()
        // Returns the controller, not the activity, so a caller can still recreate the screen.
        val screen = Robolectric.buildActivity(TicketListActivity::class.java, Intent(app, TicketListActivity::class.java).putExtra("event", event)).setup()
        val list = screen.get()
        // The list closes every row when both downloads end, so the taps wait for that.
        waitFor { list.findViewById<RecyclerView>(R.id.list).adapter!!.itemCount > 0 && !list.view<SwipeRefreshLayout>(R.id.refresh).isRefreshing }
        val rows = list.findViewById<RecyclerView>(R.id.list)
        rows.layOut()
        // Tapping the first session's date row opens it, but its group rows only appear after the
        // list is laid out again.
        list.tap("20/01/2027 23:00")
        waitFor { rows.layOut(); list.shows("Pista") }
        list.tap("Pista")
        waitFor { rows.layOut(); list.shows("Inteira") }
        return screen
    }

    /**
     * Searches only the attached children, so the row must fall within the height that layOut gave
     * the list.
     */
    private fun RecyclerView.row(name: String) =
        (0 until childCount).map { getChildAt(it) }.first { it.findViewById<TextView>(R.id.txt_name)?.text == name }

    @Test
    fun ticketListToConfirmationSellsOnTheServer() {
        val list = openPista().get()
        // The open group lists all of its types together with a price.
        assertTrue(list.shows("Passaporte") && list.shows("Meia-entrada") && list.shows("50,00"))
        list.findViewById<RecyclerView>(R.id.list).row("Inteira").findViewById<View>(R.id.btn_add).performClick()
        waitFor { list.view<TextView>(R.id.txt_total_price).text.contains("100,00") }
        assertTrue(list.view<TextView>(R.id.txt_ticket_count).text.startsWith("1"))
        // With one ticket in the basket, continuing starts the buyer screen.
        list.view<View>(R.id.btn_next_step).performClick()

        val buyer = list.next<BuyerActivity>()
        // Only the email is filled in; every other buyer field stays empty.
        buyer.view<DSEditText>(R.id.txt_email).editText.setText("joana@mail.com")
        buyer.view<View>(R.id.btn_next_step).performClick()

        val payment = buyer.next<PaymentActivity>()
        // The payment type list needs a layout pass before its "Dinheiro" row can be found and
        // tapped.
        payment.view<RecyclerView>(R.id.list_types).layOut()
        payment.tap("Dinheiro")
        payment.view<View>(R.id.btn_next_step).performClick()

        val review = payment.next<ReviewActivity>()
        review.view<View>(R.id.btn_sell).performClick()
        val confirmation = review.next<ConfirmationActivity>()
        // The newest entry in the server's transactions is the sale just made, and its id must
        // match the SaleInfo extra the confirmation received.
        val sale = server.state().getAsJsonArray("transactions").last().asJsonObject
        assertEquals(sale["id"].asString, confirmation.intent.getParcelableExtra<SaleInfo>("saleInfo")!!.transactionId)
        // Session 200 is the one the tapped date row belongs to, and the cash option tapped as
        // Dinheiro reaches the server as "money".
        assertEquals("200", sale["sessionId"].asString)
        assertEquals("money", sale["paymentType"].asString)
        assertEquals("joana@mail.com", sale["buyer"].asJsonObject["email"].asString)
        assertTrue(confirmation.shows("joana@mail.com"))
    }

    @Test
    fun reviewAsksForTheSellersCodeAndSellsWithIt() {
        // Bruno, an operator whose sales need his code
        PreferencesHelper(app).apply {
            // Saves user id 2 in both its context record and its info record, then reloads the
            // keys so that requests go out as this operator.
            saveUser(User.Context(2, "ut-bruno-2", "pk-ana-eventos", "at-bruno"))
            saveUser(User.Info(2, "Bruno Caixa", 2, "bruno@anaeventos.com", "", "11988880000", true))
        }
        ServiceManager.loadKeys(app)
        // A basket of two tickets at 100.0 each, paid in cash, is handed straight to the review
        // screen without passing through the earlier screens.
        val info = PaymentInfo(buyer = "joana@mail.com", paymentType = PaymentType.MONEY, customerDocument = null, customerName = null,
            basket = listOf(PaymentTicket("300", "400", "Pista", "Inteira", 2, 100.0, listOf("2027-01-20T20:00:00-0300"))))
        val review = Robolectric.buildActivity(ReviewActivity::class.java, Intent(app, ReviewActivity::class.java)
            .putExtra("event", event).putExtra("info", info)).setup().get()
        // The transaction count before selling, so the test can prove the sale happens only after
        // the code is sent.
        val sales = server.state().getAsJsonArray("transactions").size()

        review.view<View>(R.id.btn_sell).performClick()
        waitFor { ShadowDialog.getLatestDialog() is ValidateTOTPDialog }
        val dialog = ShadowDialog.getLatestDialog() as ValidateTOTPDialog
        // While the dialog is open, no transaction has been stored yet.
        assertEquals(sales, server.state().getAsJsonArray("transactions").size())
        dialog.findViewById<DSEditText>(R.id.txt_code).editText.setText("482913")
        // Sending the code lets the sale go through, which the next screen and the count check
        // below confirm.
        dialog.findViewById<View>(R.id.btn_send).performClick()

        review.next<ConfirmationActivity>()
        val sale = server.state().getAsJsonArray("transactions").last().asJsonObject
        assertEquals(sales + 1, server.state().getAsJsonArray("transactions").size())
        // The stored sale carries operator id 2, saved above, and an amount of 22000 for the two
        // tickets.
        assertEquals(2, sale["operatorId"].asInt)
        assertEquals(22000, sale["amount"].asInt)
    }

    @Test
    fun confirmationPrintsTheSoldTicketsOnThePrinter() {
        signInAsProducer()
        // The adapter is switched on before connecting, and the printer's record is emptied so
        // that only this test's output is checked.
        BluetoothAdapter.getDefaultAdapter().enable()
        EpsonDevice.clearPrinted()
        // Only onSuccess ends the wait below. A failure leaves connected false until waitFor times
        // out after its default 20 s.
        PrinterManager.device = BTDevice("00:11:22:33:44:55", "TM-P20", 0, BTVendor.SMK)
        var connected = false
        PrinterManager.connect(app, object : PrinterDelegate {
            override fun onSuccess() { connected = true }
            override fun onFail(message: String) {}
            override fun onConnectionError() {}
        })
        waitFor { connected }
        // T1002, a sale of the seed at the box office, with one ticket
        val code = server.state().getAsJsonArray("guests").map { it.asJsonObject }.first { it["transactionId"].asString == "T1002" }["code"].asString
        val info = PaymentInfo(buyer = "joana@mail.com", customerDocument = null, customerName = null,
            basket = listOf(PaymentTicket("300", "400", "Pista", "Inteira", 1, 100.0, listOf("2027-01-20T20:00:00-0300"))))
        // The confirmation is built directly with sale id T1002 from the server's data, so
        // printing works on an existing transaction.
        val confirmation = Robolectric.buildActivity(ConfirmationActivity::class.java, Intent(app, ConfirmationActivity::class.java)
            .putExtra("event", event).putExtra("info", info).putExtra("saleInfo", SaleInfo("T1002", "17/12/2026", "10:00"))).setup().get()
        // Waits until the printer button stops loading before clicking it.
        waitFor { !confirmation.view<LoaderButton>(R.id.btn_printer).isLoading }

        confirmation.view<View>(R.id.btn_printer).performClick()
        // Waits for both the printed output and a "printed" mark on a server transaction, so the
        // test also covers reporting the print back to the server.
        waitFor { EpsonDevice.printed().isNotEmpty() && server.state().getAsJsonArray("transactions").any { it.asJsonObject.has("printed") } }
        // Exactly one job is printed, and its symbols hold that ticket's code exactly once.
        assertEquals(listOf(code), EpsonDevice.printed().single().symbols)
    }

    @Test
    fun documentDialogTellsAnInvalidCpfTypedAsDigits() {
        signInAsProducer()
        // A copy of the event that asks for a document and makes the user a sales operator;
        // building the list then opens the document dialog at once.
        val asked = event.copy(askForDocumentValidation = true, staff = EventStaff(isSalesOperator = true))
        Robolectric.buildActivity(TicketListActivity::class.java, Intent(app, TicketListActivity::class.java).putExtra("event", asked)).setup()
        val dialog = ShadowDialog.getLatestDialog()
        // The digits are appended rather than set, so they reach the field the way typing would,
        // and the field's validation shows the wrong-CPF label.
        dialog.findViewById<DSEditText>(R.id.txt_document).editText.text!!.append("12345678900")
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.lbl_cpf_wrong).visibility)
    }

    @Test
    fun ticketInfoStaysOpenWhenTheScreenIsRecreated() {
        val screen = openPista()
        // Opens the info page of the Inteira row, on the screen the controller still holds.
        screen.get().findViewById<RecyclerView>(R.id.list).row("Inteira").findViewById<View>(R.id.btn_info).performClick()
        // turned: the system recreates the screen and the info page on it
        val turned = screen.recreate().get()
        // The info page must come back showing the same ticket name.
        waitFor { turned.findViewById<TextView>(R.id.txt_ticket_name)?.text == "Inteira" }
    }

    @Test
    fun calendarOpensWhenNoSessionIsLeftToShow() {
        // With an empty list of session dates there is nothing to list, so the calendar view must
        // be visible.
        val calendar = Robolectric.buildActivity(SessionsCalendarActivity::class.java, Intent(app, SessionsCalendarActivity::class.java)
            .putExtra("sessions", arrayListOf<Date>())).setup().get()
        assertTrue(calendar.view<View>(R.id.calendar).isShown)
    }
}
