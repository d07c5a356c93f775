package com.prinotro.design.helper

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

/**
 * Makes snackbars with a bold title over the message. They show in the container when there is
 * one (e.g. the screen's snackbar CoordinatorLayout), else from the given view.
 */
class SnackbarHelper(private val container: ViewGroup?, private val context: Context?) {

    /**
     * Returns null, and nothing can be shown, when the helper has no context. The duration
     * defaults to Snackbar.LENGTH_LONG; onDismiss runs once the snackbar is gone.
     */
    fun createCustomSnackbar(
        view: View,
        title: String? = null,
        message: String,
        duration: Int? = null,
        onDismiss: (() -> Unit)? = null,
        colorSchema: SnackbarColorSchema = SnackbarColorSchema.DEFAULT
    ): Snackbar? {
        val context = context ?: return null

        val text = SpannableStringBuilder()
        if (!title.isNullOrEmpty()) {
            text.append(title, StyleSpan(Typeface.BOLD), 0).append("\n")
        }
        text.append(message)

        val snackbar = Snackbar.make(container ?: view, text, duration ?: Snackbar.LENGTH_LONG)
        snackbar.setBackgroundTint(ContextCompat.getColor(context, colorSchema.background))
        snackbar.setTextColor(ContextCompat.getColor(context, colorSchema.text))
        snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.maxLines = MAX_LINES

        if (onDismiss != null) {
            snackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    onDismiss()
                }
            })
        }

        return snackbar
    }

    private companion object {
        const val MAX_LINES = 5
    }
}
