// Stand-in for the Datadog Android SDK v1 configuration (kept, not acted on).
package com.datadog.android.core.configuration

import com.datadog.android.DatadogSite

class Configuration(
    val logsEnabled: Boolean,
    val tracesEnabled: Boolean,
    val crashReportsEnabled: Boolean,
    val rumEnabled: Boolean,
    val rumSampleRate: Float,
    val trackInteractions: Boolean,
    val site: DatadogSite?
) {
    class Builder(
        private val logsEnabled: Boolean,
        private val tracesEnabled: Boolean,
        private val crashReportsEnabled: Boolean,
        private val rumEnabled: Boolean
    ) {
        private var rumSampleRate = 100f
        private var trackInteractions = false
        /**
         * Stays null unless useSite is called, where the Datadog SDK defaults to its US1 site.
         */
        private var site: DatadogSite? = null

        fun sampleRumSessions(samplingRate: Float) = apply { rumSampleRate = samplingRate }

        fun trackInteractions() = apply { trackInteractions = true }

        fun useSite(site: DatadogSite) = apply { this.site = site }

        fun build() = Configuration(logsEnabled, tracesEnabled, crashReportsEnabled, rumEnabled, rumSampleRate, trackInteractions, site)
    }
}
