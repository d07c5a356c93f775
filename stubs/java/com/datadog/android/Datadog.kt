// Stand-in for the Datadog Android SDK v1 entry point: keeps its setup and user locally, sends nothing.
package com.datadog.android

import android.content.Context
import com.datadog.android.core.configuration.Configuration
import com.datadog.android.core.configuration.Credentials
import com.datadog.android.privacy.TrackingConsent

object Datadog {
    var credentials: Credentials? = null
        private set
    var configuration: Configuration? = null
        private set
    var trackingConsent: TrackingConsent? = null
        private set
    var userInfo: Map<String, String?> = emptyMap()
        private set

    /**
     * Only stores its arguments; the Datadog SDK would start the features the configuration
     * enables.
     */
    fun initialize(context: Context, credentials: Credentials, configuration: Configuration, trackingConsent: TrackingConsent) {
        this.credentials = credentials
        this.configuration = configuration
        this.trackingConsent = trackingConsent
    }

    fun setUserInfo(id: String? = null, name: String? = null, email: String? = null) {
        userInfo = mapOf("id" to id, "name" to name, "email" to email)
    }
}
