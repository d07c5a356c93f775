/*
 * Lets a TabLayout run a no-argument action whenever a tab becomes selected, and hands the tapped
 * tab to a separate callback on reselection.
 */
package com.prinotro.event.eventList.helpers

import com.google.android.material.tabs.TabLayout

fun TabLayout.setActionOnSelection(
    action: () -> Unit,
    reselect: (TabLayout.Tab) -> Unit
) {
    // Adds a listener rather than replacing one, so repeated calls stack their actions.
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            action()
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            // Not used
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
            reselect(tab)
        }
    })
}
