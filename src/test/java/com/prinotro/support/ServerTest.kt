package com.prinotro.support

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.prinotro.backstage.base.ServiceManager
import com.prinotro.database.event.EventDatabase
import com.prinotro.backstage.base.helpers.preferences.PreferencesHelper
import com.prinotro.backstage.base.model.User
import com.prinotro.sdk.builders.Environment
import com.prinotro.stubs.server.ApiServer
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLog
import android.util.Log
import com.squareup.picasso.PicassoProvider
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the API stand-in and points the running app at it, as the custom environment does. */
abstract class ServerTest {
    protected val server = ApiServer(ApiServer.SEED)
    protected val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun startServer() {
        // The manifest's providers are not created by Robolectric; Picasso's hands it the context.
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        ShadowLog.setLoggable("Paging", Log.ERROR)
        ServiceManager.loadKeys(app, Environment.CUSTOM, server.start(0))
    }

    @After
    fun stopServer() {
        server.stop()
        // The event database is a process-wide singleton, while each test gets a fresh app.
        EventDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.let {
            (it.get(null) as EventDatabase?)?.close()
            it.set(null, null)
        }
    }

    /** The seed's producer, signed in as the login screen leaves her (one company). */
    protected fun signInAsProducer() {
        PreferencesHelper(app).saveUser(User.Context(1, "ut-ana-1", "pk-ana-eventos", "at-ana"))
        ServiceManager.loadKeys(app)
    }

    /** Runs the main looper until the condition holds (network calls answer on other threads). */
    protected fun waitFor(seconds: Long = 20, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    protected fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

    /** The screen this one started, built as the system would build it. */
    protected inline fun <reified T : Activity> Activity.next(): T {
        waitFor { shadowOf(this).peekNextStartedActivity() != null }
        val intent = shadowOf(this).nextStartedActivity
        assertEquals(T::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /** Whether a view on screen (not hidden) shows the text. */
    protected fun Activity.shows(text: String) = window.decorView.texts().any { it.contains(text) }


    /** Taps the shown text's nearest clickable ancestor, as a finger on that row would. */
    protected fun Activity.tap(text: String) {
        var view: View? = window.decorView.find(text)
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
    }

    private fun View.find(text: String): View? = if (!isShown) null else when (this) {
        is TextView -> takeIf { this.text.toString() == text }
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find(text) }
        else -> null
    }

    private fun View.texts(): List<String> = if (!isShown) emptyList() else when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }
}
