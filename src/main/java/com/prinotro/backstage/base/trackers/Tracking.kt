/*
 * Routes app analytics through one facade. trackUser sends the user id to Flurry and sends the id,
 * name and email to Sentry. trackParseBrand packs both brand strings into a Bundle keyed by
 * TrackKey names and logs it as PARSE_CARD_BRAND through Flurry.
 */
package com.prinotro.backstage.base.trackers

import android.content.Context
import android.os.Bundle

import com.prinotro.backstage.base.trackers.flurry.FlurryTracker
import com.prinotro.backstage.base.trackers.sentry.SentryHelper

class Tracking(private val ctx: Context) {

    private val flurry: FlurryTracker = FlurryTracker()

    fun trackUser(id: String, name: String, email: String) {
        flurry.setUserId(id)
        SentryHelper.setUser(id, name, email)
    }

    fun trackParseBrand(receivedBrand: String, sentBrand: String) {
        val bundle = Bundle()
        bundle.putString(TrackKey.RECEIVED_BRAND.name, receivedBrand)
        bundle.putString(TrackKey.SENT_BRAND.name, sentBrand)

        track(TrackEvent.PARSE_CARD_BRAND, bundle)
    }

    fun track(event: TrackEvent, values: Bundle) {
        flurry.track(event, values)
    }
}
