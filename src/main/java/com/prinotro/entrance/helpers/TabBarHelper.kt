/*
 * TabLayout extensions. addSelectorListener wraps a lambda in a TabSelector and then a
 * TabbarListener so it receives the selected tab's position. addNewTab appends a tab titled from a
 * string resource.
 */
package com.prinotro.entrance.helpers

import com.google.android.material.tabs.TabLayout

fun TabLayout.addSelectorListener(action: (position: Int) -> Unit) {
    val callback = object : TabSelector {
        override fun onSelected(position: Int) {
            action(position)
        }
    }

    addOnTabSelectedListener(TabbarListener(callback))
}

fun TabLayout.addNewTab(string: Int) {
    val newTab = newTab().setText(string)
    addTab(newTab)
}
