/*
 * Sends app telemetry to Datadog: config starts the SDK with logs, traces, crash reports and RUM
 * on and registers a global RUM monitor, setUser and removeUserFromTrack set or clear the user
 * tied to events, and logError forwards errors through a shared logger.
 */
package com.prinotro.backstage.base.trackers

import android.content.Context
import com.datadog.android.Datadog
import com.datadog.android.DatadogSite
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.configuration.Credentials
import com.datadog.android.log.Logger
import com.datadog.android.privacy.TrackingConsent
import com.datadog.android.rum.GlobalRum
import com.datadog.android.rum.RumMonitor
import com.prinotro.backstage.base.helpers.FeatureFlag

object DatadogManager : IDatadogManager() {
    private const val APPLICATION_ID = "YOUR_DATADOG_APPLICATION_ID"

    private const val CLIENT_TOKEN = "YOUR_DATADOG_CLIENT_TOKEN"

    private const val PERCENT_SAMPLE_RATE = 75f

    /**
     * Built on the first logError call rather than when the object loads; it attaches network info
     * and bundles logs with the active RUM session.
     */
    private val logger: Logger by lazy {
        Logger.Builder()
            .setNetworkInfoEnabled(true)
            .setDatadogLogsEnabled(true)
            .setBundleWithRumEnabled(true)
            .setLoggerName("BackstageMobileLogger")
            .build()
    }

    override fun config(context: Context) {
        // Session sampling here comes from FeatureFlag.datadogPercentRate, while the RUM monitor
        // below uses the fixed PERCENT_SAMPLE_RATE.
        val configuration = Configuration.Builder(
            logsEnabled = true,
            tracesEnabled = true,
            crashReportsEnabled = true,
            rumEnabled = true
        )
            .sampleRumSessions(FeatureFlag.datadogPercentRate)
            .trackInteractions()
            .useSite(DatadogSite.US3)
            .build()

        val credentials = Credentials(
            clientToken = CLIENT_TOKEN,
            env = "prod",
            variant = "play",
            rumApplicationId = APPLICATION_ID
        )

        val rum = RumMonitor.Builder()
            .sampleRumSessions(PERCENT_SAMPLE_RATE)
            .build()

        // The SDK is initialized before the monitor is registered, with consent granted at
        // startup; registerIfAbsent keeps any monitor already registered.
        Datadog.initialize(context, credentials, configuration, TrackingConsent.GRANTED)
        GlobalRum.registerIfAbsent(rum)
    }

    override fun setUser(userId: String, userName: String?, userEmail: String?) {
        Datadog.setUserInfo(id = userId, name = userName, email = userEmail)
    }

    override fun removeUserFromTrack() {
        // Nulling all three fields detaches the user from later events.
        Datadog.setUserInfo(id = null, name = null, email = null)
    }

    override fun logError(message: String, attributes: Map<String, Any?>?, throwable: Throwable?) {
        // Null attributes become an empty map.
        logger.e(message, throwable, attributes.orEmpty())
    }
}
