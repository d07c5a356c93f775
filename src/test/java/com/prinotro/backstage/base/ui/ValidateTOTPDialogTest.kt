/*
 * Tests the TOTP code dialog shown over a FlutterMainActivity for a saved user, with every code
 * the listener receives collected in sent. The send button enables only at six digits and passes
 * the typed code on. After the countdown the retry row appears, and its link sends null. Both
 * paths dismiss the dialog.
 */
package com.prinotro.backstage.base.ui

import android.os.Looper
import android.widget.TextView
import java.time.Duration
import com.prinotro.backstage.base.R
import com.prinotro.backstage.base.helpers.preferences.PreferencesHelper
import com.prinotro.backstage.base.model.User
import com.prinotro.design.ui.editText.DSEditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ValidateTOTPDialogTest {

    /**
     * Collects every listener call in order; a null entry means a new code was requested instead
     * of one being sent.
     */
    private val sent = mutableListOf<String?>()

    private fun dialog(): ValidateTOTPDialog {
        val host = Robolectric.buildActivity(FlutterMainActivity::class.java).setup().get()
        PreferencesHelper(host).saveUser(User.Info(1, "Ana Souza", 1, "ana@anaeventos.com", "", "", true))
        return ValidateTOTPDialog(host, false, object : ValidateTOTPDialog.ValidateTOTPDialogListener {
            override fun onSendCode(code: String?) { sent += code }
        }).apply { show() }
    }

    @Test
    fun sixDigitsAreSent() {
        val dialog = dialog()
        assertEquals("an*@anaeventos.com", dialog.findViewById<TextView>(R.id.lbl_email).text.toString())
        val send = dialog.findViewById<android.view.View>(R.id.btn_send)
        dialog.findViewById<DSEditText>(R.id.txt_code).editText.setText("12345")
        assertFalse(send.isEnabled)
        dialog.findViewById<DSEditText>(R.id.txt_code).editText.setText("123456")
        assertTrue(send.isEnabled)

        send.performClick()
        assertEquals(listOf("123456"), sent)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun resendAsksForANewCodeAfterTheCountdown() {
        val dialog = dialog()
        val retry = dialog.findViewById<android.view.View>(R.id.layout_retry)
        assertFalse(retry.isShown)
        // Advancing the paused main looper by 61 seconds runs the countdown to its end, which
        // reveals the retry layout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertTrue(retry.isShown)

        dialog.findViewById<TextView>(R.id.txt_send_code).performClick()
        assertEquals(listOf<String?>(null), sent)
        assertFalse(dialog.isShowing)
    }
}
