/*
 * Leaves the current activity, either by starting the host activity, which is looked up by class
 * name, or simply by going back.
 */
package com.prinotro.auth.company.router

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

class CompanyRouter(
    private val activity: AppCompatActivity,
    private val exceptionHandler: ((e: Exception) -> Unit)? = null
) {

    fun navigateToEventList() {
        try {
            // If the class is missing, the handler gets the exception (or it is ignored when there
            // is no handler), and the screen stays open.
            val eventListActivity = Class.forName("com.prinotro.backstage.HostActivity")
            activity.startActivity(Intent(activity, eventListActivity))
            activity.finish()
        } catch (e: ClassNotFoundException) {
            exceptionHandler?.invoke(e)
        }
    }

    fun goBack() {
        activity.finish()
    }
}
