/*
 * Adapts TabLayout selection events to a TabSelector, ignoring reselection and unselection; a null
 * tab is reported as position 0.
 */
package com.prinotro.pos.helpers

import com.google.android.material.tabs.TabLayout

class TabbarListener(private val callback: TabSelector): TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {}

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabSelected(tab: TabLayout.Tab?) {
        callback.onSelected(tab?.position ?: 0)
    }
}
