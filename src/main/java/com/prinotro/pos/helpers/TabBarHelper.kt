/*
 * Adds two TabLayout extensions: one wraps a lambda in a TabSelector and a TabbarListener so it
 * runs with the selected tab's index, and the other appends a titled tab and returns it.
 */
package com.prinotro.pos.helpers

import com.google.android.material.tabs.TabLayout

fun TabLayout.addSelectorListener(action: (index: Int) -> Unit) {
    val tabSelector: TabSelector = object : TabSelector {
        override fun onSelected(position: Int) {
            action(position)
        }
    }
    this.addOnTabSelectedListener(TabbarListener(tabSelector))
}

fun TabLayout.addTab(title: String): TabLayout.Tab {
    val tabRef = newTab()
    tabRef.setText(title)
    this.addTab(tabRef)
    return tabRef
}
