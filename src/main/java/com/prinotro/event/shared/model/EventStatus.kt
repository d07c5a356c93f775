/*
 * Maps an event status to a label string resource and a colour resource for display.
 */
package com.prinotro.event.shared.model

import com.prinotro.event.R

enum class EventStatus(
    val slug: Int,
    val color: Int
) {

    PRIVATE(R.string.private_status, R.color.blue),
    DRAFT(R.string.draft_status, R.color.gray),
    PUBLISHED(R.string.public_status, R.color.green);

    companion object {
        /**
         * Compares enum names without regard to case, so "draft" gives DRAFT. A null or unknown
         * status, such as "archived", falls back to PRIVATE.
         */
        fun getAttributes(status: String?): EventStatus {
            if (status != null) {
                for (value in EventStatus.values()) {
                    if (status.equals(value.name, true)) {
                        return value
                    }
                }
            }

            return PRIVATE
        }
    }
}
