package com.prinotro.backstage.base.helpers

import android.app.AlertDialog
import android.content.Context
import android.view.View

/**
 * Builds, without showing, a dialog from this context that always has positive and negative
 * buttons with the given strings; the title and message are set only when non-empty, and a custom
 * view is added when one is given.
 */
fun Context.positiveNegativeAlert(
    title: String? = "",
    message: String?  = "",
    customView: View? = null,
    positiveString: String,
    negativeString: String,
    positiveAction: () -> Unit = {},
    negativeAction: () -> Unit = {}
) : AlertDialog {

    return AlertDialog.Builder(this).apply {
        customView?.let { setView(it) }
        if (!title.isNullOrEmpty()) {
            setTitle(title)
        }
        if (!message.isNullOrEmpty()) {
            setMessage(message)
        }
        setPositiveButton(positiveString) { _, _ -> positiveAction() }
        setNegativeButton(negativeString) { _, _ -> negativeAction() }
    }.create()
}
