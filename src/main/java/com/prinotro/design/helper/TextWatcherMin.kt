package com.prinotro.design.helper

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher whose subclasses override only what they need, usually afterTextChanged.
 */
abstract class TextWatcherMin : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {}
}
