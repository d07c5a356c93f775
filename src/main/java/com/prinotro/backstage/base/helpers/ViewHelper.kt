/*
 * Extension helpers that reserve space for system bars and the on-screen keyboard by setting
 * padding, plus window flags for drawing behind the status bar. The padding setters replace all
 * four sides, zeroing any not passed. setViewOverKeyboard both applies and clears the bottom
 * padding, so repeated calls follow the keyboard.
 */
package com.prinotro.backstage.base.helpers

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.prinotro.backstage.base.R
import com.prinotro.backstage.base.util.ResourcesHelper
import kotlin.math.roundToInt

fun View.defineTopPadding(component: View, extraPadding: Int = 0) {
    // Falls back to a 25dp status bar estimate when insets are unavailable
    var defaultPadding = ((25 + extraPadding) * resources.displayMetrics.density).roundToInt()
    // From API 23 the real stable top inset is used, with extraPadding still scaled from dp, e.g.
    // 8dp at density 2 adds 16px.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        defaultPadding = rootWindowInsets?.stableInsetTop
            ?.let { it + (extraPadding * resources.displayMetrics.density).roundToInt() } ?: defaultPadding
    }

    component.setPadding(0, defaultPadding, 0, 0)
}

fun getTopPadding(mainView: View): Int {
    // Reads the platform status bar height resource by name, in pixels, ignoring window insets.
    val resourceId = mainView.resources.getIdentifier("status_bar_height", "dimen", "android")
    return mainView.resources.getDimensionPixelSize(resourceId)
}

fun Fragment.setViewOverKeyboard(fragmentParentView: View, view: View, extraPadding: Int = 0): Boolean {
    val rect = Rect()
    val displayMetrics = DisplayMetrics()
    (context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(displayMetrics)
    fragmentParentView.getWindowVisibleDisplayFrame(rect)
    // Screen height minus visible frame height: the area hidden by the keyboard and system bars.
    val overlayAreaHeight = displayMetrics.heightPixels - (rect.bottom - rect.top)
    val keyboardVisible = view.bottom - view.height < overlayAreaHeight
    val keyboardHeight = (extraPadding * resources.displayMetrics.density).roundToInt()

    return if (overlayAreaHeight > rect.top && keyboardVisible) {
        // Pads by the part of that overlay covering the view, plus extraPadding converted from dp.
        val systemModalsHeight = displayMetrics.heightPixels - view.bottom + rect.top
        view.setBottomPadding(overlayAreaHeight - systemModalsHeight + keyboardHeight)
        true
    } else {
        view.setBottomPadding()
        false
    }
}

fun View.setBottomPadding(bottom: Int = 0) = this.setPadding(0, 0, 0, bottom)

fun Activity.setFullScreen() {
    this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
}

fun AppCompatActivity.setTranslucentStatusBar() {
    // Same layout flags as setFullScreen, with a translucent black status bar over content.
    this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    this.window.statusBarColor = ResourcesHelper(this).getColorHelper(R.color.black_40)
}
