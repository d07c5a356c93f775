/*
 * Builds platform AlertDialogs for one context: two general message dialogs, a fixed
 * expired-session dialog and a dialog filled from an APIError. Each method only creates the
 * dialog, so the caller must show it. Button callbacks run when their button is tapped.
 */
package com.prinotro.backstage.base.helpers

import android.app.AlertDialog
import android.content.Context
import com.prinotro.backstage.base.R
import com.prinotro.sdk.errors.APIError

class AlertHelper(val context: Context) {

    fun simpleAlert(
        title: String? = "",
        message: String,
        actionLabel: Int = R.string.ok,
        action: (() -> Unit)? = null
    ): AlertDialog {

        return AlertDialog.Builder(context).apply {

            if (!title.isNullOrEmpty()) {
                setTitle(title)
            }
            setMessage(message)

            // Without an action no button is added, so the dialog shows only its title and
            // message.
            action?.let {
                setPositiveButton(actionLabel) { _, _ -> action.invoke() }
            }
        }.create()
    }

    fun simpleAlert(
        title: String? = null,
        message: String,
        positiveLabel: Int = R.string.ok,
        negativeLabel: Int? = null,
        positiveAction: (() -> Unit)? = null,
        negativeAction: (() -> Unit)? = null
    ): AlertDialog {

        return AlertDialog.Builder(context).apply {

            // Unlike the first overload, an empty but non-null title is still set; only null skips
            // it.
            title?.let {
                setTitle(it)
            }
            setMessage(message)

            // The positive button is always present, even with no action, while the negative one
            // appears only when a label is given.
            setPositiveButton(positiveLabel) { _, _ -> positiveAction?.invoke() }
            negativeLabel?.let {
                setNegativeButton(negativeLabel) { _, _ -> negativeAction?.invoke() }
            }
        }.create()
    }

    fun tokenExpiredAlert(completion: () -> Unit = {}): AlertDialog {
        return AlertDialog.Builder(context).apply {
            setTitle(R.string.expired_session)
            setMessage(R.string.expired_token_message)
            setPositiveButton(R.string.ok) { _, _ -> completion() }
        }.create()
    }

    fun errorAlert(error: APIError, action: () -> Unit = {}): AlertDialog {
        return AlertDialog.Builder(context).apply {
            setTitle(error.title)
            setMessage(error.message)
            setPositiveButton(R.string.ok) { _, _ -> action() }
        }.create()
    }
}
