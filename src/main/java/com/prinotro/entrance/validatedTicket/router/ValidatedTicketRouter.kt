/*
 * Routes the validated-ticket screen either to a transaction-details activity or back, by
 * finishing the host activity.
 */
package com.prinotro.entrance.validatedTicket.router

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.prinotro.database.event.entity.Event

class ValidatedTicketRouter(private val activity: AppCompatActivity) {

    fun showTransactionDetails(event: Event, transactionId: String) {
        try {
            // The class is looked up by name at runtime; if it is absent, the catch below only
            // prints the trace and nothing opens.
            val intent = Intent(activity, Class.forName("com.prinotro.transaction.ui.DetailsNavigationActivity"))
            intent.putExtra("event", event)
            intent.putExtra("transactionId", transactionId)

            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(intent)
        } catch (e : ClassNotFoundException) {
            e.printStackTrace()
        }
    }

    fun goBack() {
        activity.finish()
    }
}
