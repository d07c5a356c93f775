package com.prinotro.backstage.base.helpers

import android.animation.ValueAnimator

object AnimationHelper {

    /**
     * Starts at once and returns nothing; the listener receives the same animator on every frame
     * update.
     */
    fun createAnimation(from: Int, to: Int, duration: Long, listener: (animator: ValueAnimator) -> Unit) {
        with(ValueAnimator.ofInt(from, to)) {
            this.duration = duration
            addUpdateListener { listener(this) }
            start()
        }
    }

    fun createAnimation(from: Float, to: Float, duration: Long, listener: (animator: ValueAnimator) -> Unit) {
        with(ValueAnimator.ofFloat(from, to)) {
            this.duration = duration
            addUpdateListener { listener(this) }
            start()
        }
    }
}
