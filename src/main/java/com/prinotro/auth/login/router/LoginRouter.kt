/*
 * Starts the screens reached from login, and a help desk page through an ACTION_VIEW intent, from
 * the activity it holds. Both app screens are looked up by class name at runtime. A missing class
 * or browser goes to the optional exceptionHandler, and without a handler the failure is silently
 * dropped.
 */
package com.prinotro.auth.login.router

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.prinotro.auth.shared.model.LoginData
import java.util.ArrayList

class LoginRouter(
    private val activity: AppCompatActivity,
    private val exceptionHandler: ((e: Exception) -> Unit)? = null
) {

    fun navigateToEventList() {
        try {
            val eventListActivity = Class.forName("com.prinotro.backstage.HostActivity")
            val intent = Intent(activity, eventListActivity)
            activity.startActivity(intent)
            // Finishing the login activity takes it off the back stack.
            activity.finish()
        } catch (e: ClassNotFoundException) {
            exceptionHandler?.invoke(e)
        }
    }

    fun navigateToCompanyList(loginData: ArrayList<LoginData>) {
        try {
            val companyListActivity = Class.forName("com.prinotro.auth.company.view.CompanyActivity")
            val intent = Intent(activity, companyListActivity)
            // The list travels as a Serializable extra under "availableCompanies". The login
            // activity stays open, so back returns to it.
            intent.putExtra("availableCompanies", loginData)
            activity.startActivity(intent)
        } catch (e: ClassNotFoundException) {
            exceptionHandler?.invoke(e)
        }
    }

    fun showHelpDesk() {
        try {
            val url = "https://helpdesk.example/"
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            activity.startActivity(i)
        } catch (e: ActivityNotFoundException) {
            exceptionHandler?.invoke(e)
        }
    }
}
