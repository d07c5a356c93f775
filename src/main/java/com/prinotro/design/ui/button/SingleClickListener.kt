package com.prinotro.design.ui.button

import android.os.SystemClock
import android.view.View

private const val SINGLE_CLICK_INTERVAL = 1000L

/**
 * Runs action on a click, ignoring further clicks for a second so that a double tap acts once.
 */
fun View.setOnSingleClickListener(action: (View) -> Unit) {
    var lastClick = -SINGLE_CLICK_INTERVAL

    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick < SINGLE_CLICK_INTERVAL) return@setOnClickListener
        lastClick = now
        action(view)
    }
}
