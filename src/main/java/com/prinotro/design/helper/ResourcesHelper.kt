/*
 * Turns a colour resource id into an ARGB colour int, resolved through the context the helper was
 * built with.
 */
package com.prinotro.design.helper

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

class ResourcesHelper(private val context: Context) {

    @ColorInt
    fun getColorHelper(@ColorRes color: Int): Int = ContextCompat.getColor(context, color)
}
