/*
 * Attaches a Watcher to an optional EditText on construction, forwards each text change to action,
 * and detaches it with remove(); with null text nothing is attached.
 */
package com.prinotro.backstage.base.util.ui

import android.widget.EditText

class Watch(
    val text: EditText?,
    val action: ((String) -> Unit)
) : WatcherCallback {

    private val watcher = Watcher(callback = this)

    init {
        text?.addTextChangedListener(watcher)
    }

    override fun listen(string: String) {
        action.invoke(string)
    }

    fun remove() {
        text?.removeTextChangedListener(watcher)
    }
}
