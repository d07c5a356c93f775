/*
 * Sets up the visits report screen by passing its layout to setupActivity once the base onCreate
 * has run.
 */
package com.prinotro.report.ui

import android.os.Bundle
import com.prinotro.backstage.base.base.BaseActivity
import com.prinotro.backstage.base.helpers.setupActivity
import com.prinotro.report.R

internal class VisitsReportNavigationActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActivity(R.layout.activity_visits_report_navigation)
    }
}
