/*
 * Checks the launch path. The app class is EMApplication, and the launcher Main starts
 * FlutterMainActivity and finishes itself. That activity can then be set up from the started
 * intent.
 */
package com.prinotro.backstage

import com.prinotro.backstage.base.ui.FlutterMainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launcherBootsIntoTheFlutterShell() {
        assertTrue(RuntimeEnvironment.getApplication() is EMApplication)

        val main = Robolectric.buildActivity(Main::class.java).setup().get()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(FlutterMainActivity::class.java.name, next.component!!.className)
        assertTrue(main.isFinishing)

        // Setting it up from Main's own intent checks that it starts with what Main passes.
        Robolectric.buildActivity(FlutterMainActivity::class.java, next).setup()
    }
}
