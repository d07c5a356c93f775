/*
 * Extension that shows a long-duration toast for a string resource id.
 */
package com.prinotro.entrance.helpers

import android.content.Context
import android.widget.Toast

fun Context.showToast(text: Int) {
    Toast.makeText(this, text, Toast.LENGTH_LONG).show()
}
