/*
 * Adapts TextWatcher to WatcherCallback, passing the whole current text on every onTextChanged;
 * null text arrives as an empty string.
 */
package com.prinotro.backstage.base.util.ui

import android.text.Editable
import android.text.TextWatcher

class Watcher(private val callback: WatcherCallback) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        callback.listen(s?.toString() ?: "")
    }

    override fun afterTextChanged(s: Editable?) {}
}
