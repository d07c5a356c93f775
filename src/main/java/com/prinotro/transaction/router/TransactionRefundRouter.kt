/*
 * After a refund, either reloads transaction details for the same event and transaction id through
 * refresh_transactionDetails, or goes back.
 */
package com.prinotro.transaction.router

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.prinotro.database.event.entity.Event
import com.prinotro.transaction.R

class TransactionRefundRouter(private val fragment: Fragment) {

    fun showTransactionDetails(event: Event, transactionId: String?) {
        val bundle = Bundle()
        bundle.putParcelable("event", event)
        bundle.putString("transactionId", transactionId)

        fragment.view?.findNavController()?.navigate(R.id.refresh_transactionDetails, bundle)
    }

    fun goBack() {
        // Pops only the top destination, unlike the routers that finish the activity.
        fragment.view?.findNavController()?.popBackStack()
    }

}
