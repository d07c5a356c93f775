/*
 * Leaves the report by finishing the fragment's activity, and does nothing when the fragment is
 * detached.
 */
package com.prinotro.report.router

import androidx.fragment.app.Fragment

internal class VisitsReportRouter(private val fragment: Fragment) {

    fun goBack() {
        fragment.activity?.finish()
    }
}
