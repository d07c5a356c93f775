package com.prinotro.support

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.time.Duration
import com.prinotro.backstage.base.ServiceManager
import com.prinotro.backstage.base.helpers.preferences.PreferencesHelper
import com.prinotro.backstage.base.model.User
import com.prinotro.sdk.builders.Environment
import com.prinotro.stubs.server.ApiServer
import com.squareup.picasso.PicassoProvider
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Starts the API stand-in, signs Ana in as the login does and points the app at the stand-in. */
abstract class SignedInTest {
    protected val server = ApiServer(ApiServer.SEED)
    protected val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        // a device creates the manifest's providers at start; Robolectric only on first use
        Robolectric.setupContentProvider(PicassoProvider::class.java)
        val baseUrl = server.start(0)
        PreferencesHelper(app).apply {
            saveUser(User.Context(1, "ut-ana-1", "pk-ana-eventos", "auth-ana"))
            saveUser(User.Info(1, "Ana Souza", 1, "ana@anaeventos.com", "", "11999990000", true))
        }
        ServiceManager.loadKeys(app, Environment.CUSTOM, baseUrl)
    }

    @After
    fun stopServer() = server.stop()

    /** Runs the main looper (and its clock, for animations) until the condition holds (the calls answer from other threads). */
    protected fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    protected fun <T : View> Activity.view(id: Int): T = findViewById<T>(id)!!

    protected fun Activity.shows(text: String) = window.decorView.texts().any { it.contains(text) }

    protected fun View.texts(): List<String> = when {
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }
}
