/*
 * Prints two soccer tickets through ZebraPrinter on a USB device registered with Robolectric's USB
 * manager, and checks the permission hand-off and the labels produced. Connecting from a screen
 * starts ZebraPermissionHandlerActivity, and the test builds that activity from the captured
 * intent. This lets the connection finish, so printTickets runs from the connect success callback.
 * UsbPrinterConnection.printed() then lists one label per ticket with its width and rendered
 * image.
 */
package com.prinotro.backstage.base.printer

import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import com.prinotro.backstage.base.printer.model.toPrintable
import com.prinotro.backstage.base.printer.zebra.ZebraPermissionHandlerActivity
import com.prinotro.backstage.base.printer.zebra.ZebraPrinter
import com.prinotro.sdk.model.response.TicketToPrint
import com.zebra.sdk.comm.UsbPrinterConnection
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ZebraPrinterTest {

    private val context: Context get() = RuntimeEnvironment.getApplication()

    /**
     * UsbDevice has no public constructor, so a shadow instance is created and its name and vendor
     * id fields are set by reflection. The true flag registers the device as already permitted.
     */
    private fun attachZebraUsbPrinter() {
        val device = Shadow.newInstanceOf(UsbDevice::class.java)
        ReflectionHelpers.setField(device, "mName", "/dev/bus/usb/001/002")
        ReflectionHelpers.setField(device, "mVendorId", 0x0A5F)
        val usbManager = context.getSystemService(Context.USB_SERVICE) as UsbManager
        shadowOf(usbManager).addOrUpdateUsbDevice(device, true)
    }

    /**
     * Same shape as the Bluetooth ticket, but with an empty second title line and two extra
     * trailing arguments passed to toPrintable.
     */
    private fun soccerTicket(code: String) = TicketToPrint(
        "Clássico", "", code, "Rua do Estádio, 10", "Estádio Municipal", "Clube LTDA", "20", "DEZ",
        "16", "00", "2026-12-20T19:00:00Z", "2026-12-16T19:00:00Z", "Arquibancada", "Inteira", "R$ 80,00", "R$ 8,00",
        "Dinheiro", "", "", "Ana Souza", "", "", "1"
    ).toPrintable(null, null, "Carla", "123.456.789-01", "Time A x Time B - Rodada 5", "APOLICE-1")

    @Test
    fun soccerTicketsPrintedOnZebra() {
        UsbPrinterConnection.clearPrinted()
        attachZebraUsbPrinter()
        // The app prints from a screen (FlutterMainActivity, ConfirmationActivity): it starts the permission screen.
        val screen = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val printer = ZebraPrinter()
        val done = CountDownLatch(1)
        var result = ""

        printer.connect(screen, onSuccess = {
            printer.printTickets(screen, listOf(soccerTicket("Z1"), soccerTicket("Z2")),
                onSuccess = { result = "success"; done.countDown() },
                onFail = { result = "fail:$it"; done.countDown() })
        }, onFail = { result = "connect:$it"; done.countDown() })

        // Nothing prints until the permission activity runs. Building it from a copy of the
        // started intent lets the connect chain go on.
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(ZebraPermissionHandlerActivity::class.java.name, started.component?.className)
        Robolectric.buildActivity(ZebraPermissionHandlerActivity::class.java, Intent(started)).setup()

        // One latch covers both a connect failure and the print outcome, and the prefix of result
        // tells which step ended it.
        assertTrue(done.await(20, TimeUnit.SECONDS))
        assertEquals("success", result)
        val labels = UsbPrinterConnection.printed()
        assertEquals(2, labels.size)
        // Both the label width and the image width are asserted at 840, and the rendered image
        // must have a height above zero.
        assertEquals(840, labels[0].width)
        assertEquals(840, labels[0].image.width)
        assertTrue(labels[0].image.height > 0)
    }
}
