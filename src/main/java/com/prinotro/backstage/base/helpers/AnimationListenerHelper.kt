/*
 * Adapts the four Animator callbacks to one ListenerCallback and forwards only the end event,
 * ignoring start, repeat and cancel.
 */
package com.prinotro.backstage.base.helpers

import android.animation.Animator

class AnimationListenerHelper(
    private val listener: ListenerCallback
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animation: Animator) {
    }

    /**
     * Android also calls this after a cancel.
     */
    override fun onAnimationEnd(animation: Animator) {
        listener.listen()
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationStart(animation: Animator) {}

}
