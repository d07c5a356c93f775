/*
 * Callback that receives the position of a newly selected tab.
 */
package com.prinotro.pos.helpers

interface TabSelector {
    fun onSelected(position: Int)
}
