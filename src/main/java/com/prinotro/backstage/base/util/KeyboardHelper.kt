package com.prinotro.backstage.base.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object KeyboardHelper {

    /**
     * Hides the soft keyboard shown for the view's window and takes the focus off the view.
     */
    fun dismiss(context: Context?, view: View?) {
        val inputManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        view ?: return
        inputManager.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }
}
