// Stand-in for the Datadog Android SDK v1 tracking consent.
package com.datadog.android.privacy

enum class TrackingConsent { GRANTED }
