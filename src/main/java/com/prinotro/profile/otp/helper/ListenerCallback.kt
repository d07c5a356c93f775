/*
 * Carries the backstage listener callback into this package, redeclaring listen() for
 * implementers.
 */
package com.prinotro.profile.otp.helper

interface ListenerCallback : com.prinotro.backstage.base.helpers.ListenerCallback {
    override fun listen()
}
