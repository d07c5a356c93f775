/*
 * Leads away from a transaction details fragment in one of three ways: to the refund screen
 * through the navigation graph, to check-in or transfer history activities looked up by class
 * name, or back by finishing the host activity. Each method does nothing when the fragment has no
 * view or no activity.
 */
package com.prinotro.transaction.router

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.prinotro.database.event.entity.Event
import com.prinotro.transaction.R
import com.prinotro.transaction.model.data.Ticket

class TransactionDetailsRouter(private val fragment: Fragment) {

    /**
     * The keys event, transactionId and tickets must match what the refund destination reads;
     * tickets is copied into an ArrayList because putParcelableArrayList takes one.
     */
    fun showRefund(event: Event?, transactionId: String, tickets: List<Ticket>) {
        val bundle = Bundle()
        bundle.putParcelable("event", event)
        bundle.putString("transactionId", transactionId)
        bundle.putParcelableArrayList("tickets", ArrayList(tickets))

        fragment.view?.findNavController()?.navigate(R.id.goto_transactionRefund, bundle)
    }

    fun showCheckinHistory(ticketCode: String) {
        // The history activity is found by name at runtime, so this module has no compile-time
        // link to it; if the class is absent, the exception is printed and nothing opens.
        try {
            fragment.activity?.also { activity ->
                val intent = Intent(activity, Class.forName("com.prinotro.history.ui.checkin.CheckinHistoryActivity"))
                intent.putExtra("ticketCode", ticketCode)
                activity.startActivity(intent)
            }
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Uses the same lookup as showCheckinHistory but passes ticketId.
     */
    fun showTransferHistory(ticketId: String) {
        try {
            fragment.activity?.also { activity ->
                val intent = Intent(activity, Class.forName("com.prinotro.history.ui.transfer.TransferHistoryActivity"))
                intent.putExtra("ticketId", ticketId)
                activity.startActivity(intent)
            }
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Finishes the whole host activity rather than popping this fragment.
     */
    fun goBack() = fragment.activity?.finish()
}
