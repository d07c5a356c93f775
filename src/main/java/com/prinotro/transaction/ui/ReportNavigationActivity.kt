/*
 * Hosts a screen by passing the activity_report_navigation layout to the shared setupActivity
 * helper once the base onCreate has run.
 */
package com.prinotro.transaction.ui

import android.os.Bundle
import com.prinotro.backstage.base.base.BaseActivity
import com.prinotro.backstage.base.helpers.setupActivity
import com.prinotro.transaction.R

class ReportNavigationActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActivity(R.layout.activity_report_navigation)
    }
}
