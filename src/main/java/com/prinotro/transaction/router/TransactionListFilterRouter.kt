/*
 * Sends the chosen statuses back to the transaction list along goto_transactionList, under
 * statusToFilter, the same key TransactionListRouter uses when it opens the filter.
 */
package com.prinotro.transaction.router

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.prinotro.transaction.R
import com.prinotro.transaction.model.data.Status

class TransactionListFilterRouter(private val fragment: Fragment) {

    fun sendToFilter(statusList: List<Status>) {
        val bundle = Bundle()
        bundle.putParcelableArrayList("statusToFilter", ArrayList(statusList))

        fragment.view?.findNavController()?.navigate(R.id.goto_transactionList, bundle)
    }

}
