/*
 * Analytics event names; each tracker logs the constant's name string as the event name.
 */
package com.prinotro.backstage.base.trackers

enum class TrackEvent {
    PARSE_CARD_BRAND
}
