/*
 * Drives the host screen's bottom navigation under Robolectric after a producer sign-in, and
 * checks that the events list and the Flutter profile page swap visibility. Fragment changes land
 * asynchronously, so after each switch waitFor polls a condition before the assertion runs.
 */
package com.prinotro.backstage

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.prinotro.event.eventList.view.EventListFragment
import com.prinotro.profile.profile.view.ProfileFlutterFragment
import com.prinotro.support.ServerTest
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HostActivityTest : ServerTest() {

    @Test
    fun bottomNavigationSwitchesBetweenEventsAndProfile() {
        signInAsProducer()
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val nav = host.view<BottomNavigationView>(R.id.bottom_nav)
        val fragments = host.supportFragmentManager
        // single() also asserts that setup added exactly one events list fragment, and the same
        // instance is kept so its hidden flag can be checked after each switch.
        val events = fragments.fragments.filterIsInstance<EventListFragment>().single()

        nav.selectedItemId = R.id.nav_profile
        waitFor { fragments.fragments.any { it is ProfileFlutterFragment && it.isVisible } }
        assertTrue(events.isHidden)

        nav.selectedItemId = R.id.nav_event
        waitFor { !events.isHidden }
        assertFalse(fragments.fragments.single { it is ProfileFlutterFragment }.isVisible)
    }
}
