/*
 * Opens other screens of the app from the activity it is given. Each method builds an explicit
 * intent, finds the target class by its fully qualified name at run time, adds the event data as
 * extras, and starts it with the single-top flag. A target class that cannot be loaded only prints
 * a stack trace, so the call silently opens nothing.
 */
package com.prinotro.entrance.router

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.prinotro.database.event.entity.Event
import com.prinotro.database.event.entity.EventSession
import com.prinotro.entrance.model.entity.Guest

class EntranceRouter(private val activity : AppCompatActivity) {

    fun showTransactionDetails(event : Event, transactionId : String) {
        try {
            // Class.forName looks the screen up by name at run time, so this module needs no
            // compile-time link to it; a renamed or absent class throws ClassNotFoundException,
            // which is caught below.
            val intent = Intent(activity, Class.forName("com.prinotro.transaction.ui.DetailsNavigationActivity")).apply {
                // This putExtra overload compiles only because Event is Parcelable or
                // Serializable; the key strings must match what the target screen reads.
                putExtra("event", event)
                putExtra("transactionId", transactionId)
                // With FLAG_ACTIVITY_SINGLE_TOP, if the target is already on top of the task it
                // gets this intent through onNewIntent instead of a second copy being created.
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }

            activity.startActivity(intent)
        } catch(e : ClassNotFoundException) {
            // Only the missing-class case is handled; the caller gets no signal, and any other
            // exception from startActivity still propagates.
            e.printStackTrace()
        }
    }

    fun showTransferHistory(ticketId : String) {
        try {
            val intent = Intent(activity, Class.forName("com.prinotro.history.ui.transfer.TransferHistoryActivity")).apply {
                putExtra("ticketId", ticketId)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }

            activity.startActivity(intent)
        } catch(e : ClassNotFoundException) {
            e.printStackTrace()
        }
    }

    fun showScanner(event: Event, session: EventSession, isPreValidation: Boolean) {
        try {
            val intent = Intent(activity, Class.forName("com.prinotro.entrance.ui.scanner.ScannerActivity")).apply {
                putExtra("event", event)
                // The key here is "session", while the report filter router uses "eventSession"
                // for the same kind of object.
                putExtra("session", session)
                putExtra("isPreValidation", isPreValidation)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }

            activity.startActivity(intent)
        } catch(e: ClassNotFoundException) {
            e.printStackTrace()
        }
    }

    fun showValidatedTicket(event: Event, session: EventSession, ticket: Guest) {
        try {
            val intent = Intent(activity, Class.forName("com.prinotro.entrance.validatedTicket.view.ValidatedTicket")).apply {
                putExtra("event", event)
                putExtra("session", session)
                putExtra("ticket", ticket)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }

            activity.startActivity(intent)
        } catch(e: ClassNotFoundException) {
            e.printStackTrace()
        }
    }
}
