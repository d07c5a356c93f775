/*
 * Starts screens on behalf of a FragmentActivity: most methods look up a target activity class by
 * name at runtime and start it, and showHelpDesk opens a help web page through a view intent.
 * Every method returns without doing anything when activity is null. A failed class lookup goes to
 * the optional exceptionHandler, or is dropped when the handler is null. Only showPrinterList
 * starts its screen for a result, tagged with REQUEST_GET_DEVICE.
 */
package com.prinotro.profile.profile.router

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import androidx.fragment.app.FragmentActivity

import com.prinotro.backstage.base.LocaleManager
import com.prinotro.backstage.base.printer.model.PrinterType

class ProfileRouter(
    private val activity: FragmentActivity?,
    private val exceptionHandler: ((e: java.lang.Exception) -> Unit)? = null
) {

    fun showPrinterList() {
        try {
            if (activity == null) return

            // Looking the class up by name lets this code compile without that class on the
            // classpath. If the class is absent at runtime, Class.forName throws
            // ClassNotFoundException and the catch below forwards it.
            val intent = Intent(activity, Class.forName("com.prinotro.pos.ui.printer.PrinterListActivity"))
            // If the printer list is already at the top of the task, that instance is reused
            // instead of a second one being stacked on it.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("printerType", PrinterType.PROFILE)
            activity.startActivityForResult(intent, REQUEST_GET_DEVICE)
        } catch (e: ClassNotFoundException) {
            exceptionHandler?.invoke(e)
        }
    }

    fun showPOSInfo() {
        try {
            if (activity == null) return

            val intent = Intent(activity, Class.forName("com.prinotro.profile.userData.view.PosDataActivity"))
            activity.startActivity(intent)
        } catch (e: ClassNotFoundException) {
            exceptionHandler?.invoke(e)
        }
    }

    fun showPOSTransactions() {
        try {
            if (activity == null) return

            val intent = Intent(activity, Class.forName("com.prinotro.profile.posTransactions.list.view.PosTransactionListActivity"))
            activity.startActivity(intent)
        } catch (e: ClassNotFoundException) {
            exceptionHandler?.invoke(e)
        }
    }

    fun showProducerInfo() {
        try {
            if (activity == null) return

            val intent = Intent(activity, Class.forName("com.prinotro.profile.userData.view.ProducerDataActivity"))
            activity.startActivity(intent)
        } catch (e: ClassNotFoundException) {
            exceptionHandler?.invoke(e)
        }
    }

    fun showOTP() {
        try {
            if (activity == null) return

            val intent = Intent(activity, Class.forName("com.prinotro.profile.otp.view.OTPActivity"))
            activity.startActivity(intent)
        } catch (e: ClassNotFoundException) {
            exceptionHandler?.invoke(e)
        }
    }

    fun showHelpDesk() {
        try {
            if (activity == null) return

            // Only a current locale whose language is exactly "es" picks the first address; a null
            // locale or any other language gets the second.
            val freshDeskUrl = if (LocaleManager.currentLocale?.language == "es") {
                "https://helpdesk.example/support/solutions/8000053713"
            } else {
                "https://helpdesk.example/"
            }

            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(freshDeskUrl))

            activity.startActivity(intent)
        } catch (e: ClassNotFoundException) {
            exceptionHandler?.invoke(e)
        } catch (e: ActivityNotFoundException) {
            // No app can open the URL, so nothing opens.
        }
    }

    companion object {
        /**
         * Request code 0 comes back to the activity's result callback for the printer list.
         */
        const val REQUEST_GET_DEVICE = 0
    }
}
