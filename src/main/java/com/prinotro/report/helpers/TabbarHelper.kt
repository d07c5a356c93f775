/*
 * TabLayout extensions: one wraps a lambda in TabSelector and TabbarListener so that only tab
 * selections reach it, and the other appends a tab whose text is a string resource.
 */
package com.prinotro.report.helpers

import androidx.annotation.StringRes
import com.google.android.material.tabs.TabLayout

infix fun TabLayout.addSelectorListener(action: (Int) -> Unit) {
    val selector = object : TabSelector {
        override fun onSelected(position: Int) {
            action(position)
        }
    }
    addOnTabSelectedListener(TabbarListener(selector))
}

infix fun TabLayout.addNewTab(@StringRes string: Int) {
    addTab(newTab().setText(string))
}
