/*
 * Checks SettingsActivity's two transfer switches for event 100 against the ServerTest server.
 * Their states are loaded from the event's attributes, and toggling one writes the change back
 * while the other keeps its value. An expired token instead ends in an alert that closes the
 * screen.
 */
package com.prinotro.event

import android.content.Intent
import androidx.appcompat.widget.SwitchCompat
import com.prinotro.database.event.entity.Event
import com.prinotro.event.settings.view.SettingsActivity
import com.prinotro.support.ServerTest
import android.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsTest : ServerTest() {

    /**
     * Reads event 100's attributes from the server's current JSON state. first throws if the event
     * is missing.
     */
    private fun attributes() = server.state().getAsJsonArray("events")
        .map { it.asJsonObject }.first { it.get("id").asInt == 100 }.getAsJsonObject("attributes")

    @Test
    fun transferSwitchesAreReadAndSaved() {
        signInAsProducer()
        val intent = Intent(app, SettingsActivity::class.java).putExtra("event", Event(id = "100"))
        val activity = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        val enabled = activity.view<SwitchCompat>(R.id.sw_transfer_enabled)
        val required = activity.view<SwitchCompat>(R.id.sw_transfer_required)
        // The switches start unset, so waiting for "enabled" to turn on shows the server's values
        // have loaded.
        waitFor { enabled.isChecked }
        assertFalse(required.isChecked)

        required.performClick()
        waitFor { activity.shows(activity.getString(R.string.success_update)) }
        // The toggle saved "required" as true and left "enabled" as it was on the server.
        assertTrue(attributes().get("ticketTransferRequired").asBoolean)
        assertTrue(attributes().get("ticketTransferEnabled").asBoolean)
    }

    @Test
    fun expiredTokenClosesTheScreen() {
        signInAsProducer()
        // The token is refused before the screen opens, so its first load fails.
        server.expire("at-ana")
        val intent = Intent(app, SettingsActivity::class.java).putExtra("event", Event(id = "100"))
        val activity = Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
        // the progress dialog shows first; the alert follows it
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.let { it.isShowing && shadowOf(it).message?.isNotEmpty() == true } == true }
        val alert = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(activity.getString(R.string.token_expired_error), shadowOf(alert).message.toString())

        // The alert's button finishes the screen.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { activity.isFinishing }
    }
}
