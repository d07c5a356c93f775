package com.prinotro.report.helpers

import com.google.android.material.tabs.TabLayout

/**
 * Forwards only tab selections to the TabSelector. A null tab reports position 0, and reselection
 * and unselection are ignored.
 */
class TabbarListener(private val callback: TabSelector) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        callback.onSelected(tab?.position ?: 0)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) { /* Nothing to do */ }

    override fun onTabUnselected(tab: TabLayout.Tab?) { /* Nothing to do */ }

}
