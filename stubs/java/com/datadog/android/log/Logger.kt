// Stand-in for the Datadog Android SDK v1 logger: writes to logcat only.
package com.datadog.android.log

import android.util.Log

class Logger private constructor(val name: String) {

    fun e(message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) {
        Log.e(name, if (attributes.isEmpty()) message else "$message $attributes", throwable)
    }

    class Builder {
        private var networkInfoEnabled = false
        private var datadogLogsEnabled = true
        private var bundleWithRumEnabled = true
        private var name = "Datadog"

        fun setNetworkInfoEnabled(enabled: Boolean) = apply { networkInfoEnabled = enabled }

        fun setDatadogLogsEnabled(enabled: Boolean) = apply { datadogLogsEnabled = enabled }

        fun setBundleWithRumEnabled(enabled: Boolean) = apply { bundleWithRumEnabled = enabled }

        fun setLoggerName(name: String) = apply { this.name = name }

        /**
         * Keeps only the name: unlike the Datadog SDK's logger, the network, Datadog-logs and RUM
         * settings change nothing.
         */
        fun build() = Logger(name)
    }
}
