/*
 * Animates views with value animators that feed each frame to a callback, alpha fades, animation
 * resources for indicator views, height expand and collapse, and counting animations for progress
 * bars and numbers. The AnimationHelper object is the shared entry point: each numeric extension
 * hands its range to createAnimation, which starts at once and passes the animator on every
 * update. Expand and collapse change layoutParams.height frame by frame through an Animation and
 * call requestLayout so the parent reflows.
 */
package com.prinotro.backstage.base.helpers

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Transformation
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prinotro.backstage.base.R

object AnimationHelper {

    /**
     * Starts at once; the listener receives the animator on each update and reads animatedValue,
     * which is an Int here and a Float in the Float overload.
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

/**
 * Animation Extension Helper
 */

fun View.hide(duration: Long = 800) {
    // Returns only when the view is fully transparent; otherwise the fade always starts from full
    // opacity, so a view at 0.5 alpha jumps to 1 first.
    if (this.alpha == 0f) return

    val animator = ValueAnimator.ofFloat(1f, 0f)
    animator.duration = duration
    animator.addUpdateListener {
        this.alpha = it.animatedValue as Float
    }
    animator.start()
}

fun View.show(duration: Long = 800) {
    // Mirrors hide: the animation is skipped only at full opacity, and it always starts from 0.
    if (this.alpha == 1f) return

    val animator = ValueAnimator.ofFloat(0f, 1f)
    animator.duration = duration
    animator.addUpdateListener {
        this.alpha = it.animatedValue as Float
    }
    animator.start()
}

fun View.downToUp(context: Context) {
    this.startAnimation(
        AnimationUtils.loadAnimation(context, R.anim.turn_down_to_up)
    )
}

fun View.upToDown(context: Context) {
    this.startAnimation(
        AnimationUtils.loadAnimation(context, R.anim.turn_up_to_down)
    )
}

fun View.expand(
    listener: ViewAnimationListener? = null,
    duration: Long = 500,
    animateIfVisible: Boolean = true
) {
    // Measures the child at the parent's exact width with unbounded height to get its natural
    // height; the parent is cast to View.
    val parent = this.parent as View
    val widthSpec = View.MeasureSpec.makeMeasureSpec(
        parent.width,
        View.MeasureSpec.EXACTLY
    )
    val wrapSpec = View.MeasureSpec.makeMeasureSpec(
        0,
        View.MeasureSpec.UNSPECIFIED
    )

    this.measure(widthSpec, wrapSpec)

    val targetHeight = this.measuredHeight

    // When animateIfVisible is false, nothing runs if the view is already visible at its measured
    // height or at wrap content.
    if (!animateIfVisible && this.visibility == View.VISIBLE &&
        (this.layoutParams.height == targetHeight || this.layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT)
    ) {
        return
    }

    // Starting at 1 pixel and making the view visible lets the first frames grow the view from
    // almost nothing.
    this.layoutParams.height = 1
    this.visibility = View.VISIBLE

    val animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // On the last frame the height becomes WRAP_CONTENT, so later content changes resize
            // the view; before that the height scales, e.g. a target of 200 at time 0.25 gives 50.
            layoutParams.height = if (interpolatedTime == 1f) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                (targetHeight * interpolatedTime).toInt()
            }
            requestLayout()
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    animation.duration = duration
    listener?.let { animation.setAnimationListener(it) }
    startAnimation(animation)
}

fun View.collapse(
    listener: ViewAnimationListener? = null,
    duration: Long = 500
) {
    // Starts from the last measured height; e.g. 200 at time 0.75 gives 50, and the final frame
    // hides the view with GONE instead of setting the height to 0.
    val initialHeight = this.measuredHeight

    val animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            if (interpolatedTime == 1f) {
                this@collapse.visibility = View.GONE
            } else {
                this@collapse.layoutParams.height = (initialHeight - initialHeight * interpolatedTime).toInt()
                this@collapse.requestLayout()
            }
        }

        override fun willChangeBounds(): Boolean {
            return true
        }
    }

    animation.duration = duration
    listener?.let { animation.setAnimationListener(it) }
    startAnimation(animation)
}

fun RecyclerView.expand(
    context: Context,
    imageIndicator: View? = null,
    duration: Long = 500,
    listener: ViewAnimationListener? = null
) {
    // Uses the View expand with animateIfVisible left true, then plays the down-to-up animation on
    // the indicator if one is given.
    expand(listener, duration)
    imageIndicator?.let { it.downToUp(context) }
}

fun RecyclerView.collapse(
    context: Context,
    imageIndicator: View? = null,
    duration: Long = 500,
    listener: ViewAnimationListener? = null
) {
    collapse(listener, duration)
    imageIndicator?.run { upToDown(context) }
}

fun ProgressBar.animate(
    context: Context,
    from: Int,
    to: Int,
    textView: TextView? = null,
    duration: Long = 1000
) {
    AnimationHelper.createAnimation(from, to, duration) {
        val progress = it.animatedValue as Int
        this.progress = progress
        // The text comes from the percentString extension applied to the current Int value.
        textView?.text = progress.percentString(context)
    }
}

fun TextView.animateInt(
    from: Int,
    to: Int,
    listener: Function1<Int, Unit>,
    duration: Long = 1000
) {
    AnimationHelper.createAnimation(from, to, duration) {
        val value = it.animatedValue as Int
        listener(value)
    }
}

fun TextView.animateFloat(
    from: Float,
    to: Float,
    listener: Function1<Float, Unit>,
    duration: Long = 1000
) {
    AnimationHelper.createAnimation(from, to, duration) {
        val float = it.animatedValue as Float
        listener(float)
    }
}

fun TextView.animateLong(
    from: Long,
    to: Long,
    listener: Function1<Long, Unit>,
    duration: Long = 1000
) {
    // Animated as seconds in Float, then scaled back to the original Long range
    AnimationHelper.createAnimation(
        from / 1000f,
        to / 1000f,
        duration) {
        // With from 2000 and to 4000 the animator runs from 2f to 4f, and a frame at 3f reports
        // 3000.
        val float = it.animatedValue as Float
        listener((float * 1000).toLong())
    }
}
