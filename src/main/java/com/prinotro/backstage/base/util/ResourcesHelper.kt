/*
 * Wraps ContextCompat look-ups and theme-attribute resolution. getAttrColor hands off to
 * getColorHelper when an attribute points at a colour resource.
 */
package com.prinotro.backstage.base.util

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.prinotro.backstage.base.R

/**
 * Resource look-ups that tolerate a missing context: colours are then transparent, drawables null.
 */
class ResourcesHelper(private val context: Context?) {

    /**
     * Pairs each supported theme colour with its attribute id.
     */
    enum class TypeColor(@AttrRes val attr: Int) {
        PRIMARY(R.attr.colorPrimary),
        ACCENT(R.attr.colorAccent)
    }

    fun getColorHelper(@ColorRes color: Int): Int =
        context?.let { ContextCompat.getColor(it, color) } ?: Color.TRANSPARENT

    fun getDrawableHelper(@DrawableRes drawable: Int): Drawable? =
        context?.let { ContextCompat.getDrawable(it, drawable) }

    /**
     * The colour the current theme gives the attribute.
     */
    infix fun getAttrColor(type: TypeColor): Int {
        val value = TypedValue()
        // A null context, or an attribute the theme does not define, gives transparent.
        if (context?.theme?.resolveAttribute(type.attr, value, true) != true) return Color.TRANSPARENT
        // A non-zero resourceId means the attribute refers to a colour resource, which is then
        // loaded; otherwise data already holds the literal ARGB colour.
        return if (value.resourceId != 0) getColorHelper(value.resourceId) else value.data
    }
}
