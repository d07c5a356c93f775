/*
 * Starts activities from other modules by loading their classes by name with Class.forName, so
 * there is no compile-time reference to them. Each method builds an Intent with its own extras. It
 * then either starts the activity, or starts it for a result with a request code that
 * FlutterMainActivity sees in its result callback. Only ClassNotFoundException is caught. It goes
 * to exceptionHandler when one is given; otherwise it is dropped and the call does nothing.
 */
package com.prinotro.backstage.base.ui

import android.content.Intent
import com.prinotro.backstage.base.model.FlutterPOSPaymentData
import com.prinotro.backstage.base.printer.model.PrinterType
import com.prinotro.database.event.entity.Event
import com.prinotro.database.event.entity.EventSession

class FlutterMainRouter(
    private val activity: FlutterMainActivity,
    private val exceptionHandler: ((exception: Exception) -> Unit)? = null
) {
    /**
     * The target activity must read the extras under these exact keys: event, eventSession and
     * isPreValidation.
     */
    fun showRoute(route: EventRoutes, event: Event, session: EventSession, isPreValidation: Boolean) {
        try {
            Intent(activity, Class.forName(route.classRoute)).apply {
                putExtra("event", event)
                putExtra("eventSession", session)
                putExtra("isPreValidation", isPreValidation)
            }.also {
                activity.startActivity(it)
            }
        } catch (exception: ClassNotFoundException) {
            exceptionHandler?.invoke(exception)
        }

    }

    fun openFlutterPOSPayment(data: FlutterPOSPaymentData) {
        try {
            Intent(activity, Class.forName(EventRoutes.FLUTTER_POS.classRoute)).apply {
                putExtra("paymentData", data)
            }.also {
                // Started for a result with request code 10002, which the activity uses to tell
                // the payment result apart.
                activity.startActivityForResult(it, 10002)
            }
        } catch (exception: ClassNotFoundException) {
            exceptionHandler?.invoke(exception)
        }
    }

    fun openFlutterPOSRefund(data: String, amount: Long) {
        try {
            Intent(activity, Class.forName(EventRoutes.FLUTTER_POS_REFUND.classRoute)).apply {
                putExtra("transactionID", data)
                putExtra("transactionAmount", amount)
            }.also {
                // Request code 10003 marks the refund result. The extras carry the transaction id
                // and the amount as a Long.
                activity.startActivityForResult(it, 10003)
            }
        } catch (exception: ClassNotFoundException) {
            exceptionHandler?.invoke(exception)
        }
    }

    fun showPrinterList() {
        try {
            Intent(activity, Class.forName("com.prinotro.pos.ui.printer.PrinterListActivity")).apply {
                // SINGLE_TOP reuses the printer list if it is already on top of the task, instead
                // of stacking a second copy.
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra("printerType", PrinterType.PROFILE)
            }.also {
                activity.startActivityForResult(it, REQUEST_GET_DEVICE)
            }
        } catch (exception: ClassNotFoundException) {
            exceptionHandler?.invoke(exception)
        }
    }

    fun showPOSInfo() {
        try {
            // Extras are empty here and in the profile screens below; these screens receive no
            // input.
            Intent(activity, Class.forName("com.prinotro.profile.userData.view.PosDataActivity")).apply {
            }.also {
                activity.startActivity(it)
            }
        } catch (exception: ClassNotFoundException) {
            exceptionHandler?.invoke(exception)
        }
    }

    fun showPOSTransactions() {
        try {
            Intent(activity, Class.forName("com.prinotro.profile.posTransactions.list.view.PosTransactionListActivity")).apply {
            }.also {
                activity.startActivity(it)
            }
        } catch (exception: ClassNotFoundException) {
            exceptionHandler?.invoke(exception)
        }
    }

    fun showProducerInfo() {
        try {
            Intent(activity, Class.forName("com.prinotro.profile.userData.view.ProducerDataActivity")).apply {
            }.also {
                activity.startActivity(it)
            }
        } catch (exception: ClassNotFoundException) {
            exceptionHandler?.invoke(exception)
        }
    }

    fun showOTP() {
        try {
            Intent(activity, Class.forName("com.prinotro.profile.otp.view.OTPActivity")).apply {
            }.also {
                activity.startActivity(it)
            }
        } catch (exception: ClassNotFoundException) {
            exceptionHandler?.invoke(exception)
        }
    }

    companion object {
        /**
         * Public so the activity can match the printer list's result against it in its result
         * callback.
         */
        const val REQUEST_GET_DEVICE = 0
    }
}
