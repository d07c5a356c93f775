package com.prinotro.design.ui.button

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import com.google.android.material.button.MaterialButton
import com.prinotro.design.R

/**
 * A menu row: its text (android:text) and icon (app:icon) start-aligned, drawn without a box.
 */
class DSButtonItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialButton(context, attrs, R.attr.borderlessButtonStyle) {

    init {
        gravity = Gravity.START or Gravity.CENTER_VERTICAL
        isAllCaps = false
    }
}
