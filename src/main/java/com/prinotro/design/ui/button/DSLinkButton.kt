package com.prinotro.design.ui.button

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton
import com.prinotro.design.R

/**
 * A button drawn as text only, for secondary actions.
 */
class DSLinkButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialButton(context, attrs, R.attr.borderlessButtonStyle)
