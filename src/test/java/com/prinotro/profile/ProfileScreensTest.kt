/*
 * Checks the profile screens that read and write the producer's data on the local API server, and
 * the one-time-code screen. The planner getter reads the first user's planner object from the
 * server state on each access, so assertions made after a save see what the server stored. code
 * recomputes the time-based code on its own, so the OTP test compares against that computation
 * rather than against fixed digits. The data tests load a screen and wait for the server's values,
 * then edit fields and save, and finally check the server's record or the message shown.
 */
package com.prinotro.profile

import android.widget.TextView
import com.prinotro.design.ui.editText.DSEditText
import com.prinotro.profile.otp.view.OTPActivity
import com.prinotro.profile.userData.view.PosDataActivity
import com.prinotro.profile.userData.view.ProducerDataActivity
import com.prinotro.support.SignedInTest
import org.apache.commons.codec.binary.Base32
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.nio.ByteBuffer
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ProfileScreensTest : SignedInTest() {

    private val planner get() = server.state().getAsJsonArray("users")[0].asJsonObject.getAsJsonObject("planner")

    /** RFC 6238 code of the user's key (prefix + user id, Base32 text) at a time: 30 s steps, 6 digits. */
    private fun code(millis: Long): String {
        // The Base32 text itself, as bytes, keys the HMAC directly; it is not decoded back to the
        // secret first.
        val key = Base32().encodeAsString("YOUR_OTP_SECRET1".toByteArray()).toByteArray()
        val hash = Mac.getInstance("HmacSHA1").apply { init(SecretKeySpec(key, "HmacSHA1")) }
            .doFinal(ByteBuffer.allocate(8).putLong(millis / 30_000).array())
        // The low four bits of the last hash byte pick where a 4-byte window starts. That offset
        // is at most 15, so the window always fits inside the 20-byte SHA-1 hash.
        val offset = hash.last().toInt() and 0xf
        // Clearing the top bit makes the value a non-negative 31-bit number.
        val value = ByteBuffer.wrap(hash, offset, 4).int and 0x7fffffff
        // Keeps the last six decimal digits, left-padded with zeros; for example, 1234 becomes
        // "001234".
        return (value % 1_000_000).toString().padStart(6, '0')
    }

    @Test
    fun otpScreenShowsTheCodeForTheCurrentTime() {
        // frames only as the test moves the clock: the countdown restarts itself for ever
        ShadowChoreographer.setPaused(true)
        val screen = Robolectric.buildActivity(OTPActivity::class.java).setup().get()
        val codeView = screen.view<TextView>(R.id.otp_code)
        waitFor { codeView.text.isNotEmpty() }
        val now = System.currentTimeMillis()
        // The step may roll over between the screen computing its code and this line, so the
        // previous 30 s step's code is accepted too.
        assertTrue(codeView.text.toString() in listOf(code(now), code(now - 30_000)))
        val counter = screen.view<TextView>(R.id.txt_progress_bar_counter).text.toString().toInt()
        // The countdown must lie within one 30 s step.
        assertTrue(counter in 1..30)
    }

    /**
     * Waits until the server's corporate name has filled the field, so later edits are not
     * overwritten by the load.
     */
    private fun posData() = Robolectric.buildActivity(PosDataActivity::class.java).setup().get().also { screen ->
        waitFor { screen.view<DSEditText>(R.id.pos_corporate_name).text == "Ana Eventos Ltda" }
    }

    @Test
    fun posDataLoadsAndSavesToTheServer() {
        val screen = posData()
        assertEquals("529.982.247-25", screen.view<DSEditText>(R.id.pos_cpf_cnpj).text)
        screen.view<DSEditText>(R.id.pos_corporate_name).setTextDS("Ana Shows SA")
        screen.view<DSEditText>(R.id.pos_municipal_registration).setTextDS("54321")
        // The document is typed as bare digits. The server then stores the masked form as cpf and
        // the digits alone as document.
        screen.view<DSEditText>(R.id.pos_cpf_cnpj).editText.text!!.apply { clear(); append("11144477735") } // typed
        screen.view<TextView>(R.id.btn_save).performClick()
        waitFor { screen.shows("Dados atualizados com sucesso!") }
        assertEquals("Ana Shows SA", planner.get("formalName").asString)
        assertEquals("111.444.777-35", planner.get("cpf").asString)
        assertEquals("11144477735", planner.get("document").asString)
        assertEquals("54321", planner.get("municipalRegistration").asString)
    }

    @Test
    fun posDataRefusesAnInvalidCpf() {
        val screen = posData()
        screen.view<DSEditText>(R.id.pos_corporate_name).setTextDS("Ana Shows SA")
        screen.view<DSEditText>(R.id.pos_cpf_cnpj).setTextDS("12345678900")
        screen.view<TextView>(R.id.btn_save).performClick()
        // The invalid number is caught on the screen, and the server keeps its old name.
        waitFor { screen.shows("Verifique os campos inválidos.") }
        assertEquals("Ana Eventos Ltda", planner.get("formalName").asString)
    }

    @Test
    fun posDataTellsTheServerError() {
        val screen = posData()
        // The token is spoiled after loading, so only the save is rejected, and its error code
        // appears in the message.
        app.getSharedPreferences("configs", 0).edit().putString("token", "wrong").commit()
        screen.view<TextView>(R.id.btn_save).performClick()
        waitFor { screen.shows("(código 2006)") }
    }

    @Test
    fun producerDataLoadsAndSavesToTheServer() {
        val screen = Robolectric.buildActivity(ProducerDataActivity::class.java).setup().get()
        val tradeName = screen.view<DSEditText>(R.id.producer_trade_name)
        waitFor { tradeName.text == "Ana Eventos" }
        tradeName.setTextDS("Ana Shows")
        screen.view<DSEditText>(R.id.producer_phone).setTextDS("11 98765-4321")
        screen.view<TextView>(R.id.btn_save).performClick()
        waitFor { screen.shows("Dados atualizados com sucesso!") }
        assertEquals("Ana Shows", planner.get("name").asString)
        // The phone is stored without its mask, and link is left unchanged by the save.
        assertEquals("11987654321", planner.get("phone").asString)
        assertEquals("anaeventos", planner.get("link").asString)
    }
}
