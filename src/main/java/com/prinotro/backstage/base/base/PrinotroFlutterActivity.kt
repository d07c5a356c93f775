/*
 * Passes the context to setEnvironment on the attached Flutter engine when the Flutter UI is
 * displayed, before the base handling.
 */
package com.prinotro.backstage.base.base

import com.prinotro.backstage.base.helpers.setEnvironment
import io.flutter.embedding.android.FlutterActivity

open class PrinotroFlutterActivity : FlutterActivity() {

    override fun onFlutterUiDisplayed() {
        flutterEngine?.setEnvironment(context)
        super.onFlutterUiDisplayed()
    }
}
