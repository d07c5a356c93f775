/*
 * Drives the SDK directly against a seeded ApiServer. First, companyLogin runs for a user with
 * several companies, then getUserData runs with the first company's key and auth token. Second, a
 * wrong password gives failure code 6061, and an expired token gives tokenExpired.
 */
package com.prinotro.auth

import com.prinotro.auth.shared.model.repository.UserDataRepository
import com.prinotro.auth.shared.model.toModel
import com.prinotro.sdk.PrinotroClient
import com.prinotro.sdk.PrinotroService
import com.prinotro.sdk.builders.Environment
import com.prinotro.sdk.v2.defaults.Values
import com.prinotro.sdk.v2.models.request.Login
import com.prinotro.sdk.v2.models.request.UserData
import com.prinotro.stubs.server.ApiServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LoginThroughSdkTest {
    private val server = ApiServer(ApiServer.SEED)
    private lateinit var baseUrl: String

    @Before
    fun start() {
        // start(0) returns the base URL that every service in the test points at through the
        // CUSTOM environment.
        baseUrl = server.start(0)
    }

    @After
    fun stop() = server.stop()

    /**
     * Each call builds a fresh client, so a test can switch key and auth token between calls, as
     * the user data step does after login.
     */
    private fun service(key: String = "YOUR_API_KEY", authToken: String = "") =
        PrinotroService(PrinotroClient(key, authToken, "test", Environment.CUSTOM, baseUrl))

    @Test
    fun companyLoginThenUserData() = runBlocking {
        val result = service().v2.auth.companyLogin(Dispatchers.IO, Login(username = "bruno@anaeventos.com", password = "caixa123"))
        assertTrue(result.isSuccess)
        // toModel maps each company entry to the login model, whose user holds publicKey,
        // authToken, userId and token.
        val logins = result.value.responseData!!.data!!.map { it.toModel() }
        assertEquals(listOf("Ana Eventos", "Casa de Shows Centro"), logins.map { it.company.name })
        val user = logins.first().user

        val userData = UserDataRepository(service(user.publicKey, user.authToken).v2.userData)
            .getUserData(Dispatchers.IO, UserData(user.userId, user.token, Values.User.backstageDefaultFields))
        assertEquals("Bruno Caixa", userData.value.responseData!!.name)
    }

    @Test
    fun wrongPasswordAndExpiredTokenAreTold() = runBlocking {
        val wrong = service().v2.auth.companyLogin(Dispatchers.IO, Login(username = "ana@anaeventos.com", password = "x"))
        assertTrue(wrong.isFailure)
        assertEquals(6061, wrong.code)

        // Marks the token expired on the server, so the next call with it gets a 401, which
        // responseParser turns into tokenExpired.
        server.expire("old-token")
        val expired = UserDataRepository(service(authToken = "old-token").v2.userData)
            .getUserData(Dispatchers.IO, UserData(1, "ut-ana-1", Values.User.backstageDefaultFields))
        assertTrue(expired.isTokenExpired)
    }
}
