// Stand-in for the Datadog Android SDK v1 RUM monitor (records nothing).
package com.datadog.android.rum

interface RumMonitor {
    val sampleRate: Float

    class Builder {
        private var sampleRate = 100f

        fun sampleRumSessions(samplingRate: Float) = apply { sampleRate = samplingRate }

        fun build(): RumMonitor {
            val rate = sampleRate
            return object : RumMonitor {
                override val sampleRate = rate
            }
        }
    }
}
