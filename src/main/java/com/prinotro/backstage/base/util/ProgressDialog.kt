/*
 * Shows a supplied AlertDialog as a centred, wrap-content box on a transparent background with a
 * translucent status bar. hide dismisses the dialog only if it is showing. A null dialog makes
 * both calls do nothing.
 */
package com.prinotro.backstage.base.util

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.WindowManager

class ProgressDialog(private val dialog: AlertDialog?) {
    private val wrapContent = WindowManager.LayoutParams.WRAP_CONTENT
    private val statusBarStyle = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
    private val background = ColorDrawable(Color.TRANSPARENT)

    fun show() {
        dialog?.show()
        // The window settings come after show(), once the window exists.
        dialog?.window?.addFlags(statusBarStyle)
        dialog?.window?.setBackgroundDrawable(background)
        dialog?.window?.setLayout(wrapContent, wrapContent)
        dialog?.window?.setGravity(Gravity.CENTER)
    }

    fun hide() {
        if (dialog != null && dialog.isShowing)
            dialog.dismiss()
    }
}
