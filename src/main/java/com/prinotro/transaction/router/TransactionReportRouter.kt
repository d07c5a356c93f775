/*
 * Opens the report status filter with the current statuses under statusToFilter, or leaves the
 * report by finishing the host activity. Both calls are skipped silently when the fragment has no
 * view or activity.
 */
package com.prinotro.transaction.router

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.prinotro.transaction.R
import com.prinotro.transaction.model.data.StatusReport

class TransactionReportRouter(private val fragment: Fragment) {

    fun showFilter(statusReportList: List<StatusReport>) {
        val bundle = Bundle()
        bundle.putParcelableArrayList("statusToFilter", ArrayList(statusReportList))

        fragment.view?.findNavController()?.navigate(R.id.goto_reportFilter, bundle)
    }

    fun goBack() {
        fragment.activity?.finish()
    }

}
