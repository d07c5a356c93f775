/*
 * Adapts TabLayout selection events to a TabSelector, forwarding selections only. Reselect and
 * unselect events are ignored, and a null tab is reported as position 0.
 */
package com.prinotro.entrance.helpers

import com.google.android.material.tabs.TabLayout

class TabbarListener(private val callback: TabSelector) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        callback.onSelected(tab?.position ?: 0)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }
}
