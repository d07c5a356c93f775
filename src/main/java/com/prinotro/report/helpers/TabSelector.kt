package com.prinotro.report.helpers

/**
 * Callback that receives the position of the selected tab.
 */
interface TabSelector {
    fun onSelected(position: Int)
}
