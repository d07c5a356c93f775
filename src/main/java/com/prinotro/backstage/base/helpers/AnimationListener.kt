/*
 * Registers a helper listener on the animator at construction, so the given action runs whenever
 * that animation ends.
 */
package com.prinotro.backstage.base.helpers

import android.animation.ObjectAnimator

class AnimationListener(
    progress: ObjectAnimator,
    val action: () -> Unit
) : ListenerCallback {

    private val listener = AnimationListenerHelper(this)

    init {
        progress.addListener(listener)
    }

    override fun listen() {
        action()
    }

}
