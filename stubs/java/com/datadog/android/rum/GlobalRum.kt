// Stand-in for the Datadog Android SDK v1 global RUM holder.
package com.datadog.android.rum

object GlobalRum {
    var monitor: RumMonitor? = null
        private set

    @Synchronized
    fun registerIfAbsent(monitor: RumMonitor): Boolean {
        if (this.monitor != null) return false
        this.monitor = monitor
        return true
    }
}
