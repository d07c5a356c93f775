/*
 * Calls setEnvironment with the fragment's context on the attached Flutter engine when the Flutter
 * UI is displayed and again on every resume, before the base handling.
 */
package com.prinotro.backstage.base.base

import com.prinotro.backstage.base.helpers.setEnvironment
import io.flutter.embedding.android.FlutterFragment

open class PrinotroFlutterFragment : FlutterFragment() {

    override fun onFlutterUiDisplayed() {
        flutterEngine?.setEnvironment(context)
        super.onFlutterUiDisplayed()
    }

    override fun onResume() {
        flutterEngine?.setEnvironment(context)
        super.onResume()
    }
}
