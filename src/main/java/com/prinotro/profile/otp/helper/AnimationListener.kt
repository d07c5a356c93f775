/*
 * Registers a helper listener on the given animator and runs the supplied action each time that
 * helper calls listen().
 */
package com.prinotro.profile.otp.helper

import android.animation.ObjectAnimator
import com.prinotro.backstage.base.helpers.AnimationListenerHelper

class AnimationListener (
    progress: ObjectAnimator,
    val action: () -> Unit
) : ListenerCallback {
    private val listener = AnimationListenerHelper(this)

    init {
        progress.addListener(listener)
    }

    override fun listen() {
        action.invoke()
    }
}
