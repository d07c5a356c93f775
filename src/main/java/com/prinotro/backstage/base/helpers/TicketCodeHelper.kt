/*
 * Internal codes are reduced to their fourth dot-separated segment, or kept whole when they have
 * fewer than four segments. External codes pass through unchanged.
 */
package com.prinotro.backstage.base.helpers

fun String.cropTicketCode(isExternal: Boolean): String {
    return if (!isExternal) {
        this.split(".").getOrNull(3) ?: this
    } else {
        this
    }
}
