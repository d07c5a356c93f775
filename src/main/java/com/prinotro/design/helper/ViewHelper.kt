package com.prinotro.design.helper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

private const val DISABLED_ALPHA = 0.4f

fun ViewGroup.inflate(@LayoutRes layout: Int, attachToParent: Boolean = false): View =
    LayoutInflater.from(context).inflate(layout, this, attachToParent)

/**
 * false hides the view and frees its space (GONE).
 */
fun View.setVisible(visible: Boolean = true) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/**
 * true hides the view but keeps its space (INVISIBLE).
 */
fun View.setInvisible(invisible: Boolean) {
    visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

/**
 * Also dims a disabled view, as image buttons show no disabled state of their own.
 */
fun View.setViewEnabled(enabled: Boolean) {
    isEnabled = enabled
    alpha = if (enabled) 1f else DISABLED_ALPHA
}
