/*
 * Hides a view with GONE, which frees its layout space, or shows it.
 */
package com.prinotro.pos.helpers

import android.view.View

fun View.setHidden(condition: Boolean = true) {
    visibility = if (condition) {
        View.GONE
    } else {
        View.VISIBLE
    }
}
