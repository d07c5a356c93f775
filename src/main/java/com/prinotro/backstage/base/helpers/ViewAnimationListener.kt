package com.prinotro.backstage.base.helpers

import android.view.animation.Animation

/**
 * Every callback is empty, so a listener overrides only the one it needs.
 */
open class ViewAnimationListener : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}
}
