package com.prinotro.design.ui.tab

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/**
 * The screens' tab bar, in the app theme's colours.
 */
class ThemedTab @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TabLayout(context, attrs)
