/*
 * Keeps one non-cancelable progress dialog and shows or hides it. The binding and the dialog are
 * built on the first show and then kept, so later calls only update the message and show the same
 * dialog again.
 */
package com.prinotro.backstage.base.ui.progress

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import com.prinotro.backstage.base.databinding.CustomProgressDialogBinding

/**
 * A modal spinner with an optional message. With a null context, both methods do nothing.
 */
class ProgressDialogHelper(private val context: Context?) {

    private var dialog: AlertDialog? = null
    private var binding: CustomProgressDialogBinding? = null

    fun show(message: String? = null) {
        val context = context ?: return
        val binding = binding ?: CustomProgressDialogBinding.inflate(LayoutInflater.from(context)).also { binding = it }
        // A null or empty message hides the text line instead of leaving a blank gap.
        binding.progressMessage.text = message.orEmpty()
        binding.progressMessage.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE

        val dialog = dialog ?: AlertDialog.Builder(context)
            .setView(binding.root)
            .setCancelable(false)
            .create()
            .also { dialog = it }
        // A call while the dialog is already visible only changes the message.
        if (!dialog.isShowing) {
            dialog.show()
            // Clears the window's default background so only the custom view shows.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    fun hide() {
        dialog?.takeIf { it.isShowing }?.dismiss()
    }
}
