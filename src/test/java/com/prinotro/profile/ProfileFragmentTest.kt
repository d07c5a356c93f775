/*
 * Hosts the profile fragment in a bare AppCompatActivity and checks the cash-closing buttons. With
 * a saved printer, the closing for yesterday is printed. Without a printer connection, a dialog
 * offers to connect one. The printer class keeps a record of printed text that the test searches,
 * and the record is cleared first so that earlier output cannot match. The printer manager is a
 * single object per run, so its connection is reset through reflection before the test that needs
 * none.
 */
package com.prinotro.profile

import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.datecs.api.printer.Printer
import com.prinotro.backstage.base.PrinterManager
import com.prinotro.backstage.base.helpers.FormatDate
import com.prinotro.backstage.base.helpers.formatTo
import com.prinotro.backstage.base.helpers.getPastDate
import com.prinotro.backstage.base.util.BTDevice
import com.prinotro.backstage.base.util.BTVendor
import com.prinotro.backstage.base.util.preferences.PreferencesHelper
import com.prinotro.profile.profile.view.ProfileFragment
import com.prinotro.support.SignedInTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileFragmentTest : SignedInTest() {

    /**
     * commitNow attaches the fragment synchronously, so its views exist by the time the activity
     * is returned.
     */
    private fun profileTab() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().also {
        it.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        it.supportFragmentManager.beginTransaction().add(android.R.id.content, ProfileFragment()).commitNow()
    }

    @Test
    fun yesterdaysCashClosingIsPrintedOnTheSavedPrinter() {
        BluetoothAdapter.getDefaultAdapter().enable()
        Printer.clearPrinted()
        // Only the saved preference points at the printer; the test makes no connect call of its
        // own.
        PreferencesHelper(app).printerDevice = BTDevice("00:11:22:33:44:66", "DPP-350", 0, BTVendor.DATECS)
        val screen = profileTab()
        assertTrue(screen.shows("Ana Souza"))

        screen.view<View>(R.id.btn_cash_closing_yesterday).performClick()
        // Yesterday's date in the app's own date format, which the printed closing's header uses.
        val day = Calendar.getInstance().getPastDate(1).formatTo(FormatDate.DATE)
        // The printed items are joined into one text, so the header still matches if it spans
        // several jobs.
        waitFor { Printer.printed().joinToString("") { it.text }.contains("FECHAMENTO DO DIA $day") }
        assertTrue(Printer.printed().joinToString("") { it.text }.contains("OPERADOR: Ana Souza"))
    }

    @Test
    fun withoutAPrinterItOffersToConnectOne() {
        // no connection left over from another test (the manager is one object per run)
        PrinterManager::class.java.getDeclaredField("printerService").apply { isAccessible = true }.set(PrinterManager, null)
        val screen = profileTab()
        screen.view<View>(R.id.btn_cash_closing_today).performClick()
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // The dialog's confirm button offers to connect a printer.
        assertTrue(dialog.getButton(AlertDialog.BUTTON_POSITIVE).text == "Conectar impressora")
    }
}
