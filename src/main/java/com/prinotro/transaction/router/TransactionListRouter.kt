/*
 * Opens either transaction details or the status filter from the transaction list through the
 * fragment's navigation controller. Nothing happens when the fragment has no view.
 */
package com.prinotro.transaction.router

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.prinotro.database.event.entity.Event
import com.prinotro.transaction.R
import com.prinotro.transaction.model.data.Status
import com.prinotro.transaction.model.data.Transaction

class TransactionListRouter(private val fragment: Fragment) {

    fun showTransactionDetails(event: Event?, transaction: Transaction?) {
        val bundle = Bundle()
        bundle.putParcelable("event", event)
        bundle.putParcelable("transaction", transaction)
        // The id is also stored on its own; a null transaction puts null under both transaction
        // and transactionId.
        bundle.putString("transactionId", transaction?.transactionId)

        fragment.view?.findNavController()?.navigate(R.id.goto_transactionDetails, bundle)
    }

    fun showFilter(statusList: List<Status>) {
        val bundle = Bundle()
        bundle.putParcelableArrayList("statusToFilter", ArrayList(statusList))

        fragment.view?.findNavController()?.navigate(R.id.goto_transactionsFilter, bundle)
    }

}
