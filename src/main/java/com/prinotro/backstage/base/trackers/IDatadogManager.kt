/*
 * Declares the tracking contract that DatadogManager implements; logError defaults attributes and
 * throwable to null, so callers can pass only a message.
 */
package com.prinotro.backstage.base.trackers

import android.content.Context

abstract class IDatadogManager {
    abstract fun config(context: Context)

    abstract fun setUser(userId: String, userName: String?, userEmail: String?)

    abstract fun removeUserFromTrack()

    abstract fun logError(
        message: String,
        attributes: Map<String, Any?>? = null,
        throwable: Throwable? = null
    )
}
