/*
 * Declares one tracking category, LOG, as an enum with a single constant.
 */
package com.prinotro.backstage.base.trackers

enum class TrackCategory {
    LOG
}
