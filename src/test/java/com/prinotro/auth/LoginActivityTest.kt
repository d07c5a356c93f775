/*
 * Robolectric tests of the login screen against the stub server from ServerTest. A user with one
 * company goes straight to the host screen, with token and name saved. A user with several
 * companies picks one on the company chooser. A wrong password shows the 6061 message. The chooser
 * closes when it is started without companies.
 */
package com.prinotro.auth

import com.prinotro.auth.company.view.CompanyActivity
import com.prinotro.auth.login.view.LoginActivity
import com.prinotro.auth.shared.model.LoginData
import com.prinotro.backstage.HostActivity
import com.prinotro.backstage.base.helpers.preferences.PreferencesHelper
import com.prinotro.design.ui.editText.DSEditText
import com.prinotro.support.ServerTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginActivityTest : ServerTest() {

    /**
     * Fills both fields and taps sign-in. The login runs asynchronously, so callers wait with
     * waitFor before asserting.
     */
    private fun signIn(email: String, password: String): LoginActivity {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        activity.view<DSEditText>(R.id.txt_email).editText.setText(email)
        activity.view<DSEditText>(R.id.txt_password).editText.setText(password)
        activity.view<android.view.View>(R.id.btn_signin).performClick()
        return activity
    }

    @Test
    fun oneCompanyLandsOnTheHost() {
        val activity = signIn("ana@anaeventos.com", "senha123")
        // The activity finishes once it has started the next screen, so isFinishing signals that
        // the login is done.
        waitFor { activity.isFinishing }

        assertEquals(HostActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val prefs = PreferencesHelper(app)
        assertEquals("ut-ana-1", prefs.token)
        assertEquals("Ana Souza", prefs.userName)
        // the entrance lock opens with the password, of which only a hash is kept
        assertNotEquals("senha123", prefs.password)
        assertTrue(com.prinotro.backstage.base.util.PreferencesHelper.isPassword(app, "senha123"))
    }

    @Test
    fun severalCompaniesAreChosenThenLogIn() {
        val login = signIn("bruno@anaeventos.com", "caixa123")
        // peekNextStartedActivity leaves the intent queued, so nextStartedActivity below can still
        // take it.
        waitFor { shadowOf(login).peekNextStartedActivity() != null }
        val intent = shadowOf(login).nextStartedActivity
        assertEquals(CompanyActivity::class.java.name, intent.component!!.className)
        // The chooser receives the companies as LoginData in the availableCompanies extra.
        val companies = intent.getParcelableArrayListExtra<LoginData>("availableCompanies")!!
        assertEquals(listOf("Ana Eventos", "Casa de Shows Centro"), companies.map { it.company.name })

        val chooser = Robolectric.buildActivity(CompanyActivity::class.java, intent).setup().get()
        waitFor { true }
        chooser.tap("Casa de Shows Centro")
        waitFor { chooser.isFinishing }

        assertEquals(HostActivity::class.java.name, shadowOf(chooser).nextStartedActivity.component!!.className)
        // Choosing a company stores that company's publicKey.
        assertEquals("pk-casa-centro", PreferencesHelper(app).publicKey)
    }

    @Test
    fun wrongPasswordShowsTheCredentialsMessage() {
        val activity = signIn("ana@anaeventos.com", "errada")
        // 6061 is the wrong-password code that companyLogin fails with.
        val message = activity.getString(R.string.error_6061_message)
        waitFor { activity.shows(message) }
        // The screen stays open after the error.
        assertTrue(!activity.isFinishing)
    }

    @Test
    fun companyChooserWithoutCompaniesGoesBack() {
        val activity = Robolectric.buildActivity(CompanyActivity::class.java).setup().get()
        // Without the availableCompanies extra, the chooser finishes during setup.
        assertTrue(activity.isFinishing)
    }
}
