/*
 * Drives the check-in and transfer history screens against the local API server and checks what
 * they list, how they recover from an expired token and how they react to a rejected one. Each
 * screen is built through Robolectric with the extra it reads, and waitFor then spins the main
 * looper until the server's answer is on screen. The signed-in state comes from the base class.
 * Two tests change that session first, so the order is always: alter the session, then build the
 * screen.
 */
package com.prinotro.history

import android.app.AlertDialog
import android.content.Intent
import android.widget.TextView
import com.prinotro.history.ui.checkin.CheckinHistoryActivity
import com.prinotro.history.ui.transfer.TransferHistoryActivity
import com.prinotro.support.SignedInTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HistoryScreensTest : SignedInTest() {

    /**
     * Builds, creates, starts and resumes the check-in history for the ticket code given in the
     * "ticketCode" extra.
     */
    private fun checkinHistory(code: String) = Robolectric.buildActivity(
        CheckinHistoryActivity::class.java, Intent(app, CheckinHistoryActivity::class.java).putExtra("ticketCode", code)
    ).setup().get()

    @Test
    fun checkinHistoryListsTheServerEntries() {
        val screen = checkinHistory("A.100.T1001.500002")
        waitFor { screen.shows("Maria Lima") }
        assertTrue(screen.shows("Ana Souza"))
    }

    @Test
    fun transferHistoryListsHolderFirstAndBuyerLast() {
        val screen = Robolectric.buildActivity(
            TransferHistoryActivity::class.java, Intent(app, TransferHistoryActivity::class.java).putExtra("ticketId", "G1")
        ).setup().get()
        waitFor { screen.shows("Marcos Reis") }
        assertEquals("Marcos Reis", screen.findViewById<TextView>(R.id.txt_holder_name).text.toString())
        assertTrue(screen.shows("João Lima"))
        // Counting exact matches among the visible texts shows that the buyer label is drawn on a
        // single row only.
        assertEquals(1, screen.window.decorView.texts().count { it == "Comprador" })
    }

    @Test
    fun expiredTokenIsRenewedAndTheListStillComes() {
        // The server treats the session's token as expired, so the list can only arrive if the app
        // renews the token first.
        server.expire("auth-ana")
        val screen = checkinHistory("A.100.T1001.500002")
        waitFor { screen.shows("Maria Lima") }
    }

    @Test
    fun serverErrorShowsAnAlertThatClosesTheScreen() {
        // The server does not know this token, so the history call fails. It is written with
        // commit, which is synchronous, so it is stored before the screen reads it.
        app.getSharedPreferences("configs", 0).edit().putString("token", "wrong").commit()
        val screen = checkinHistory("A.100.T1001.500002")
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val alert = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { screen.isFinishing }
        // The error path closes the screen without drawing any entry of the list.
        assertFalse(screen.shows("Maria Lima"))
    }
}
