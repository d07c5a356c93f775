/*
 * Forwards events to Flurry after turning the Bundle into a string map with Bundle.toMap, so only
 * String values keep their content.
 */
package com.prinotro.backstage.base.trackers.flurry

import android.os.Bundle

import com.flurry.android.FlurryAgent
import com.prinotro.backstage.base.trackers.TrackEvent

class FlurryTracker {

    fun track(event: TrackEvent, values: Bundle) {
        val map = values.toMap()
        FlurryAgent.logEvent(event.name, map)
    }

    fun setUserId(id: String) {
        FlurryAgent.setUserId(id)
    }
}
