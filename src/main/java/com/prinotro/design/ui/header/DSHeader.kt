/*
 * Builds a title bar by inflating its own layout into itself, then sets the title from the
 * layout's android:text; the close button does nothing until a screen gives it an action.
 */
package com.prinotro.design.ui.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.prinotro.design.R

/**
 * A screen's title bar: the title (android:text) and a close button.
 */
class DSHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val btnClose: ImageButton

    init {
        // The layout must be inflated first, because the requireViewById lookups below throw when
        // an id is not found.
        LayoutInflater.from(context).inflate(R.layout.design_header, this, true)
        btnClose = ViewCompat.requireViewById(this, R.id.ds_header_close)

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.DSHeader)
        ViewCompat.requireViewById<TextView>(this, R.id.ds_header_title).text = attributes.getText(R.styleable.DSHeader_android_text)
        attributes.recycle()
    }

    /**
     * Each call replaces the previous close action.
     */
    fun setCloseAction(action: () -> Unit) {
        btnClose.setOnClickListener { action() }
    }
}
