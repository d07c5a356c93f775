/*
 * Starts each screen of the sales flow from a given activity, passing the event and payment data
 * as intent extras. Target activities are looked up by class name at run time, so a missing class
 * only prints a stack trace and nothing opens. Most routes add FLAG_ACTIVITY_SINGLE_TOP so an
 * instance already on top is reused, while the ticket list and event list also clear the screens
 * above them. A PaymentInfo is created in showBuyerStep and is handed between screens under the
 * key "info", with the event always under "event".
 */
package com.prinotro.pos.router

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.prinotro.backstage.base.helpers.FlutterHelper
import com.prinotro.backstage.base.helpers.FormatDate
import com.prinotro.backstage.base.helpers.formatTo
import com.prinotro.backstage.base.printer.model.PrinterType
import com.prinotro.database.event.entity.Event
import com.prinotro.pos.model.PaymentInfo
import com.prinotro.pos.model.PaymentTicket
import com.prinotro.pos.model.SaleInfo

import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class SalesRouter(
    private val activity: AppCompatActivity,
) {

    fun showPrinterList(event: Event) {
        try {
            // The receiving screen must read the keys "event" and "printerType"; the printer type
            // is fixed to POS here.
            val intent = Intent(activity, Class.forName("com.prinotro.pos.ui.printer.PrinterListActivity")).apply {
                putExtra("event", event)
                putExtra("printerType", PrinterType.POS)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }

            activity.startActivity(intent)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * BuyerActivity calls this after storing the optional buyer email in info.
     */
    fun showPayment(event: Event, info: PaymentInfo) {
        try {
            val intent = Intent(activity, Class.forName("com.prinotro.pos.ui.payment.PaymentActivity")).apply {
                putExtra("info", info)
                putExtra("event", event)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }

            activity.startActivity(intent)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Uses the same extras and flags as showPayment, but targets the review screen.
     */
    fun showReview(event: Event, info: PaymentInfo) {
        try {
            val intent = Intent(activity, Class.forName("com.prinotro.pos.ui.review.ReviewActivity")).apply {
                putExtra("info", info)
                putExtra("event", event)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }

            activity.startActivity(intent)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * Starts a new PaymentInfo for the sale; document and customerName may be null and are stored
     * as given.
     */
    fun showBuyerStep(
        cart: List<PaymentTicket>,
        event: Event,
        document: String?,
        customerName: String?
    ) {
        try {
            val intent = Intent(activity, Class.forName("com.prinotro.pos.ui.buyer.BuyerActivity")).apply {
                // basket is not one of the constructor arguments used here, so the cart is set on
                // the new object afterwards.
                val info = PaymentInfo(customerDocument = document, customerName = customerName).apply {
                    basket = cart
                }

                putExtra("info", info)
                putExtra("event", event)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }

            activity.startActivity(intent)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
    }

    fun showConfirmation(event: Event, info: PaymentInfo, transactionId: String) {
        try {
            // The sale is stamped with the current device time, formatted by formatTo into
            // separate date and time strings and packed with the transaction id into SaleInfo.
            val calendar: Date = Calendar.getInstance().time
            val date = calendar.formatTo(FormatDate.DATE)
            val hour = calendar.formatTo(FormatDate.TIME)
            val saleInfo = SaleInfo(transactionId, date, hour)

            val intent = Intent(activity, Class.forName("com.prinotro.pos.ui.confirmation.ConfirmationActivity")).apply {
                putExtra("info", info)
                putExtra("event", event)
                putExtra("saleInfo", saleInfo)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }

            activity.startActivity(intent)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
    }

    fun showPaymentError(
        event: Event,
        info: PaymentInfo,
        amount: Long,
        errorMessage: String
    ) {
        try {
            val intent = Intent(activity, Class.forName("com.prinotro.pos.ui.paymentError.PaymentErrorActivity")).apply {
                putExtra("info", info)
                putExtra("event", event)
                putExtra("errorMessage", errorMessage)
                // amount goes in as a Long extra, so the receiver has to read it with
                // getLongExtra.
                putExtra("amount", amount)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }

            activity.startActivity(intent)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
    }

    fun showTicketList(event: Event) {
        try {
            val intent = Intent(activity, Class.forName("com.prinotro.pos.ui.ticketlist.TicketListActivity")).apply {
                putExtra("event", event)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                // Together with SINGLE_TOP, CLEAR_TOP returns to an existing ticket list and drops
                // every screen above it instead of stacking a new list.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }

            activity.startActivity(intent)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
    }

    fun showSessionsCalendar(
        sessions: ArrayList<Date>,
        selectedDate: String
    ) {
        try {
            val intent = Intent(activity, Class.forName("com.prinotro.pos.ui.sessionsCalendar.SessionsCalendarActivity")).apply {
                // ArrayList<Date> is Serializable, so the sessions travel through the Serializable
                // overload of putExtra.
                putExtra("sessions", sessions)
                putExtra("selectedDate", selectedDate)
            }

            // The caller's onActivityResult must check REQUEST_FILTER to pick up the calendar's
            // answer; no SINGLE_TOP flag is added on this route.
            activity.startActivityForResult(intent, REQUEST_FILTER)
        } catch (ex: ClassNotFoundException) {
            ex.printStackTrace()
        }
    }

    fun showEventList() {
        try {
            val intent = Intent(activity, Class.forName("com.prinotro.backstage.base.ui.FlutterMainActivity")).apply {
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }

            activity.startActivity(intent)
            // backToHome runs only after startActivity returns, so a failed class lookup skips it
            // as well.
            FlutterHelper.backToHome()
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
    }

    fun openEventDetails(event: Event?) {
        try {
            val intent = Intent(activity, Class.forName("com.prinotro.pos.ui.ticketlist.EventInfoActivity")).apply {
                // event may be null and is passed on unchanged; no launch flags are added here.
                putExtra("event", event)
            }

            activity.startActivity(intent)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
    }
}
