/*
 * A single-method callback contract with no arguments and no result.
 */
package com.prinotro.backstage.base.helpers

interface ListenerCallback {
    fun listen()
}
