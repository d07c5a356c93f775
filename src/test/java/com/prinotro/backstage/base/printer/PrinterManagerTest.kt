/*
 * Exercises PrinterManager, used as a shared object whose device field selects the Bluetooth
 * printer, through connect, printTickets and printCashClosing. Each callback is awaited through a
 * latch. On the successful paths a test sets the device, connects, and only then prints. The Epson
 * and Datecs device classes expose printed() lists that the tests read to check the output. One
 * test fetches a cash closing from a local ApiServer before printing it. Others cover a missing,
 * unrecognised or switched-off printer.
 */
package com.prinotro.backstage.base.printer

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.os.Looper
import com.prinotro.backstage.base.PrinterDelegate
import com.prinotro.backstage.base.PrinterManager
import com.prinotro.backstage.base.printer.model.PrintedTicket
import com.prinotro.backstage.base.printer.model.toPrintable
import com.prinotro.backstage.base.util.BTDevice
import com.prinotro.backstage.base.util.BTVendor
import com.prinotro.sdk.PrinotroClient
import com.prinotro.sdk.builders.Environment
import com.prinotro.sdk.model.request.CashClosing
import com.prinotro.sdk.model.response.CashClosingJSON
import com.prinotro.sdk.model.response.TicketToPrint
import com.prinotro.sdk.services.BalanceService
import com.prinotro.stubs.server.ApiServer
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.datecs.api.printer.Printer as DatecsDevice
import com.prinotro.backstage.base.printer.datecs.DatecsPrinter
import com.epson.epos2.printer.Printer as EpsonDevice

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PrinterManagerTest {

    /**
     * The getter runs on each access, so it always returns the application Robolectric set up for
     * the running test.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * The two devices differ in BTVendor; the test further down shows that an UNDEFINED vendor is
     * refused as unrecognised.
     */
    private val epson = BTDevice("00:11:22:33:44:55", "TM-P20", 0, BTVendor.SMK)
    private val datecs = BTDevice("00:11:22:33:44:66", "DPP-350", 0, BTVendor.DATECS)

    /** Records what the printer code reported and lets the test wait for the end of a job. */
    private class Outcome : PrinterDelegate {
        // The latch has a count of one, so whichever callback fires first releases await; a later
        // callback would only overwrite result.
        val done = CountDownLatch(1)
        var result = ""
        override fun onSuccess() { result = "success"; done.countDown() }
        override fun onFail(message: String) { result = "fail:$message"; done.countDown() }
        override fun onConnectionError() { result = "connectionError"; done.countDown() }
        // Fails the test instead of hanging when no callback arrives within 20 seconds, then
        // returns the last recorded outcome string.
        fun await(): String { assertTrue(done.await(20, TimeUnit.SECONDS)); return result }
    }

    @Before
    fun setUp() {
        // Every test starts with Bluetooth on and both devices' print records emptied, so
        // printed() holds only the current test's jobs.
        BluetoothAdapter.getDefaultAdapter().enable()
        EpsonDevice.clearPrinted()
        DatecsDevice.clearPrinted()
    }

    /**
     * Builds a TicketToPrint from positional strings and converts it with toPrintable. Only the
     * code varies, which lets each printed job be matched by its code.
     */
    private fun ticket(code: String) = TicketToPrint(
        "Festival", "de Verão", code, "Av. Atlântica, 1", "Praia Central", "Ana Eventos LTDA", "20", "DEZ",
        "21", "30", "2026-12-20T21:30:00Z", "2026-12-16T19:00:00Z", "Pista", "Inteira", "R$ 100,00", "R$ 10,00",
        "Dinheiro", "12.345.678/0001-90", "", "Ana Souza", "", "", "1"
    ).toPrintable(null, null, "Carla", "123.456.789-01")

    /**
     * Connecting must succeed and save the device as the saved printer before anything prints. The
     * print job's outcome string is returned so the caller can also check the device's records.
     */
    private fun connectAndPrint(device: BTDevice, tickets: List<PrintedTicket>): String {
        PrinterManager.device = device
        val connection = Outcome()
        PrinterManager.connect(context, connection)
        assertEquals("success", connection.await())
        assertEquals(device, PrinterManager.getSavedPrinter(context))

        val printing = Outcome()
        PrinterManager.printTickets(context, tickets, printing)
        return printing.await()
    }

    @Test
    fun ticketsPrintedOnEpson() {
        assertEquals("success", connectAndPrint(epson, listOf(ticket("AAA111"), ticket("BBB222"))))

        // There is one job per ticket, in list order, and each carries only its own code as a
        // symbol. The title appears upper-cased, while ticket type and guest type are joined with
        // " - ".
        val jobs = EpsonDevice.printed()
        assertEquals(2, jobs.size)
        assertEquals(listOf("AAA111"), jobs[0].symbols)
        assertEquals(listOf("BBB222"), jobs[1].symbols)
        assertTrue(jobs[0].text.contains("FESTIVAL DE VERÃO"))
        assertTrue(jobs[0].text.contains("Pista - Inteira"))
    }

    @Test
    fun ticketsPrintedOnDatecs() {
        assertEquals("success", connectAndPrint(datecs, listOf(ticket("CCC333"))))

        // Datecs text may be spread over several jobs, so it is all joined before searching. The
        // text is also passed as the assertion message, so a failure shows what was printed.
        val text = DatecsDevice.printed().joinToString("") { it.text }
        assertTrue(text, text.contains("FESTIVAL DE VERÃO"))
        assertTrue(text, text.contains("CCC333"))
        assertTrue(text, text.contains("PRAIA CENTRAL - Av. Atlântica, 1"))
    }

    @Test
    fun cashClosingFromServerPrinted() {
        // start(0) returns the base URL that the custom-environment client below is built with.
        val server = ApiServer(ApiServer.SEED)
        val url = server.start(0)
        try {
            val fetched = CountDownLatch(1)
            var closing: CashClosingJSON? = null
            BalanceService(PrinotroClient("key", "", "test", Environment.CUSTOM, url))
                .getCashClosing(CashClosing("1", "2026-12-16", "2026-12-16", "ut-ana-1"),
                    { closing = it; fetched.countDown() }, { fetched.countDown() }, { fetched.countDown() })
            // The loop idles the main looper in steps so that queued callbacks can run, and stops
            // once any of the three callbacks has counted down.
            while (fetched.count > 0) {
                shadowOf(Looper.getMainLooper()).idle()
                fetched.await(10, TimeUnit.MILLISECONDS)
            }
            // Throws if the fetch ended through an error callback instead of the success one.
            val json = closing!!
            // The total is the sum of the net subtotals. The printed text must contain it with two
            // decimals, e.g. 150.5 appears as 150.50, using the default locale's decimal mark.
            val total = json.summary.net.sumOf { it.subtotal }

            PrinterManager.device = datecs
            val connection = Outcome()
            PrinterManager.connect(context, connection)
            assertEquals("success", connection.await())

            val printed = Outcome()
            // printCashClosing takes three separate lambdas instead of a delegate, so they are
            // routed into an Outcome to reuse its wait.
            PrinterManager.printCashClosing(context, json.toPrintable("16/12/2026", "Ana Souza", "ana@anaeventos.com"),
                { printed.onSuccess() }, { printed.onFail(it) }, { printed.onConnectionError() })
            assertEquals("success", printed.await())

            val text = DatecsDevice.printed().joinToString("") { it.text }
            assertTrue(text, text.contains("FECHAMENTO DO DIA 16/12/2026"))
            assertTrue(text, text.contains("OPERADOR: Ana Souza"))
            assertTrue(text, total > 0)
            assertTrue(text, text.contains(String.format("%.2f", total)))
        } finally {
            server.stop()
        }
    }

    @Test
    fun noSavedPrinterFailsToConnect() {
        // With nothing saved, getSavedPrinter returns null. Connecting with a null device fails
        // with the same message as a device whose vendor is UNDEFINED.
        PrinterManager.device = PrinterManager.getSavedPrinter(context)
        assertNull(PrinterManager.device)

        val connection = Outcome()
        PrinterManager.connect(context, connection)
        assertEquals("fail:Dispositivo não reconhecido", connection.await())

        PrinterManager.device = BTDevice("11:22:33:44:55:66", "Outra", 0, BTVendor.UNDEFINED)
        val unrecognised = Outcome()
        PrinterManager.connect(context, unrecognised)
        assertEquals("fail:Dispositivo não reconhecido", unrecognised.await())
    }

    @Test
    fun disconnectedPrinterReportsConnectionFailure() {
        // With the adapter off, connect fails and no printer is saved. The later print calls then
        // report a connection error rather than a plain failure.
        BluetoothAdapter.getDefaultAdapter().disable()
        PrinterManager.device = epson
        val connection = Outcome()
        PrinterManager.connect(context, connection)
        assertTrue(connection.await().startsWith("fail:"))
        assertNull(PrinterManager.getSavedPrinter(context))

        val printing = Outcome()
        PrinterManager.printTickets(context, listOf(ticket("DDD444")), printing)
        assertEquals("connectionError", printing.await())

        var cashClosingConnectionFail = false
        val closing = CashClosingJSON(listOf(), 
            com.prinotro.sdk.model.response.CashSummaryJSON(listOf(), listOf(), listOf()), null)
            .toPrintable("16/12/2026", "Ana", "ana@anaeventos.com")
        // The assertion right after expects the connection-error callback to have run by the time
        // printCashClosing returns, since nothing is awaited.
        PrinterManager.printCashClosing(context, closing, {}, {}, { cashClosingConnectionFail = true })
        assertTrue(cashClosingConnectionFail)
        assertTrue(EpsonDevice.printed().isEmpty())
        // a Datecs printer not yet connected connects first, and says why it can't
        var datecsFail = ""
        // DatecsPrinter is called directly with only two callbacks, and its failure callback
        // receives the Bluetooth-off message.
        DatecsPrinter(datecs).printCashClosing(context, closing, {}, { datecsFail = it })
        assertEquals("O bluetooth está desligado", datecsFail)
    }
}
