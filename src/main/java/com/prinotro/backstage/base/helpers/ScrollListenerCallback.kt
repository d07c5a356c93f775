/*
 * Both callbacks default to no-ops, so an implementer overrides only the event it needs.
 */
package com.prinotro.backstage.base.helpers

interface ScrollListenerCallback {
    fun wasScrolled() {}
    fun bottomReached(hasReached: Boolean) {}
}
