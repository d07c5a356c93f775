/*
 * Builds the PrinotroService that callers share and swaps it when credentials or environment
 * change. At start-up the service wraps a default client with the built-in key and the PROD
 * environment. loadKeys rebuilds it from the saved token and public key plus the device user
 * agent, and setDefaultClient restores the default. Every client shares one ErrorLogger that
 * forwards request failures to LogHandler.
 */
package com.prinotro.backstage.base

import android.content.Context
import com.prinotro.backstage.base.helpers.network.UserAgentHelper
import com.prinotro.backstage.base.helpers.preferences.PreferencesHelper
import com.prinotro.backstage.base.trackers.LogHandler
import com.prinotro.sdk.PrinotroClient
import com.prinotro.sdk.PrinotroService
import com.prinotro.sdk.base.ErrorLogger
import com.prinotro.sdk.builders.Environment
import java.net.URL

/**
 * Holds the one PrinotroService shared by callers; setDefaultClient and loadKeys replace it.
 */
object ServiceManager {
    const val API_KEY = "YOUR_API_KEY"
    private val environment = Environment.PROD

    /**
     * Without this name, the property getter would clash on the JVM with the explicit getService
     * function below.
     */
    @get:JvmName("currentService")
    var service: PrinotroService
        private set

    fun getService(): PrinotroService = service

    private val errorLogger = object : ErrorLogger {
        override fun logError(url: URL, requestData: String?, errorBody: String?, errorCode: Int?) {
            LogHandler.logError(code = errorCode, errorBody = errorBody, url = url.toString(), requestBody = requestData)
        }
    }

    private val defaultClient = PrinotroClient(
        key = API_KEY,
        authToken = "",
        userAgent = "",
        environment = environment,
        null,
        logger = errorLogger
    )

    /**
     * Property initialisers and init blocks run in declaration order, so errorLogger and
     * defaultClient already exist when service is first assigned here.
     */
    init {
        service = PrinotroService(defaultClient)
    }

    fun setDefaultClient() {
        service = PrinotroService(defaultClient)
    }

    fun loadKeys(
        context: Context?,
        newEnvironment: Environment? = null,
        customPrefix: String? = null
    ) {
        // A null context leaves the current service unchanged.
        context?.let {
            val preferencesHelper = PreferencesHelper(context)
            val token = preferencesHelper.authToken
            val key = preferencesHelper.publicKey
            val userAgent = UserAgentHelper().getUserAgent(context)
            // When no new environment is given, the current client's environment is kept, so
            // reloading keys does not switch servers.
            val env = newEnvironment ?: service.client.environment
            // Only custom environments carry a prefix; fall back to the one saved in preferences
            val prefix = if (env == Environment.CUSTOM) customPrefix ?: preferencesHelper.environment?.replace("_custom", "") else null

            // For example, prefix "staging" is stored as "staging_custom", which the replace above
            // turns back into "staging" on a later call without customPrefix; other environments
            // store their lowercase enum name, such as "prod".
            if (env == Environment.CUSTOM) {
                preferencesHelper.environment = "${prefix}_custom"
            } else {
                preferencesHelper.environment = env.name.lowercase()
            }

            val client = PrinotroClient(key, token, userAgent, env, prefix, logger = errorLogger)
            service = PrinotroService(client)
        }
    }
}
