/*
 * Logs a TrackEvent to Firebase Analytics, using the enum constant's name as the event name and
 * the bundle as its parameters.
 */
package com.prinotro.backstage.base.trackers

import android.content.Context
import android.os.Bundle

import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseTracker(private val ctx: Context) {

    private val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(ctx)

    fun track(event: TrackEvent, values: Bundle) {
        analytics.logEvent(event.name, values)
    }
}
