/*
 * Sends the chosen report statuses back to the report screen along goto_transactionReport, under
 * the same statusToFilter key TransactionReportRouter uses to open this filter.
 */
package com.prinotro.transaction.router

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.prinotro.transaction.R
import com.prinotro.transaction.model.data.StatusReport

class TransactionReportFilterRouter(private val fragment: Fragment) {

    fun sendToFilter(statusReportList: List<StatusReport>) {
        val bundle = Bundle()
        bundle.putParcelableArrayList("statusToFilter", ArrayList(statusReportList))

        fragment.view?.findNavController()?.navigate(R.id.goto_transactionReport, bundle)
    }

}
