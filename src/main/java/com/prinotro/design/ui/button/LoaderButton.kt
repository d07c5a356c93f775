package com.prinotro.design.ui.button

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.google.android.material.button.MaterialButton

/**
 * A button that shows a spinning progress icon beside its text while isLoading is true. Clicks
 * still reach the listener, which checks isLoading itself.
 */
class LoaderButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialButton(context, attrs) {

    private val progress = CircularProgressDrawable(context).apply {
        setStyle(CircularProgressDrawable.DEFAULT)
    }

    var isLoading: Boolean = false
        set(value) {
            field = value
            if (value) {
                iconSize = textSize.toInt()
                icon = progress
                progress.start()
            } else {
                progress.stop()
                icon = null
            }
        }
}
