/*
 * Shows error and progress dialogs for one Activity, and does nothing when that Activity is null.
 * One android.app.ProgressDialog is kept in mProgressDialog. showProgressDialog replaces it,
 * setProgressMessage updates or creates it, and dismissProgressDialog closes and clears it.
 */
package com.prinotro.backstage.base.util

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.prinotro.backstage.base.R

class UIHelper(private val mActivity: Activity?) {
    private var mProgressDialog: android.app.ProgressDialog? = null

    fun showErrorDialog(message: String, title: String = "", onClose: (() -> Unit)? = null) {
        val activity = mActivity ?: return
        activity.runOnUiThread {
            val dialog = AlertDialog.Builder(activity)
                .setMessage(message)
                .setTitle(title)
                .setPositiveButton(R.string.ok) { dialog, _ -> dialog?.dismiss() }
                .create()
            // onClose runs on any dismissal, including the OK button.
            dialog.setOnDismissListener { onClose?.invoke() }
            dialog.show()
        }
    }

    fun showProgressDialog(message: String, runOnMainThread: Boolean = false) {
        val activity = mActivity ?: return
        // Dismissing the old dialog first keeps at most one progress dialog on screen.
        val createProgress = {
            mProgressDialog?.dismiss()
            mProgressDialog = android.app.ProgressDialog(activity).apply {
                setMessage(message)
                isIndeterminate = true
                setCancelable(false)
                show()
            }
        }
        // With runOnMainThread false, the dialog is built on the calling thread, which must then
        // be the UI thread.
        if (!runOnMainThread) createProgress()
        else activity.runOnUiThread { createProgress() }
    }

    fun setProgressMessage(message: String) {
        mActivity?.runOnUiThread {
            mProgressDialog?.also {
                it.setMessage(message)
            } ?: showProgressDialog(message)
        }
    }

    fun dismissProgressDialog() {
        val activity = mActivity ?: return
        activity.runOnUiThread {
            mProgressDialog?.dismiss()
            // Clearing the field makes a later setProgressMessage open a fresh dialog.
            mProgressDialog = null
        }
    }
}
