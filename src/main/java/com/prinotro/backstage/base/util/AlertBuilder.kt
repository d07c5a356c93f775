/*
 * Sets the builder up in its constructor, so callers only need create() or show().
 */
package com.prinotro.backstage.base.util

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import com.prinotro.backstage.base.databinding.ProgressDialogBinding

/**
 * Builds the spinner-only, non-cancelable dialog that ProgressDialog shows.
 */
class AlertBuilder(context: Context?) : AlertDialog.Builder(context) {

    init {
        setView(ProgressDialogBinding.inflate(LayoutInflater.from(context)).root)
        // Back presses and outside touches leave the dialog open.
        setCancelable(false)
    }
}
