/*
 * Entry activity that sets its layout, then immediately opens the Flutter main activity and
 * finishes itself.
 */
package com.prinotro.backstage

import android.content.Intent
import android.os.Bundle
import com.prinotro.auth.LoginActivityFlutter
import com.prinotro.backstage.base.base.BaseActivity
import com.prinotro.backstage.base.helpers.preferences.PreferencesHelper
import com.prinotro.backstage.base.ui.FlutterMainActivity

class Main : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        openFlutter()
    }

    private fun setupNavigation() {
        val preferencesHelper = PreferencesHelper(this)
        val noToken = preferencesHelper.token.isEmpty()

        if (noToken) {
            navigate(Intent(this, LoginActivityFlutter::class.java))
        } else {
            navigate(Intent(this, HostActivity::class.java))
        }
    }

    private fun openFlutter() {
        navigate(Intent(this, FlutterMainActivity::class.java))
    }

    /**
     * Finishing right after starting the next activity removes this screen from the back stack, so
     * Back does not return to it.
     */
    private fun navigate(intent: Intent) {
        startActivity(intent)
        finish()
    }
}
