/*
 * Bundle keys for the card-brand event; the constant names become the parameter keys.
 */
package com.prinotro.backstage.base.trackers

enum class TrackKey {
    RECEIVED_BRAND,
    SENT_BRAND
}
