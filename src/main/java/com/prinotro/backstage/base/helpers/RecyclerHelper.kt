/*
 * Attaches RecyclerScrollListener instances whose callback forwards a single event to a lambda.
 * Each call adds a new listener and never removes earlier ones, so calling it again stacks
 * handlers.
 */
package com.prinotro.backstage.base.helpers

import androidx.recyclerview.widget.RecyclerView

class RecyclerHelper(private val recycler: RecyclerView) {

	fun setScrollListener(action: () -> Unit) {
		recycler.addOnScrollListener(
			RecyclerScrollListener(object : ScrollListenerCallback {
				override fun wasScrolled() {
					action()
				}
			})
		)
	}

	fun bottomReached(action: (Boolean) -> Unit) {
		recycler.addOnScrollListener(
			RecyclerScrollListener(object : ScrollListenerCallback {
				override fun bottomReached(hasReached: Boolean) {
					action(hasReached)
				}
			})
		)
	}
}

fun RecyclerView.setScrollListener(action: () -> Unit) {
	addOnScrollListener(
		RecyclerScrollListener(object : ScrollListenerCallback {
			override fun wasScrolled() {
				action()
			}
		})
	)
}

/**
 * Scrolls to the top, jumping first when the list is far down.
 */
fun RecyclerView.fasterSmoothScroll(totalItems: Int = 0, maxReference: Int = 10) {
	// Guards the division below against zero.
	if (totalItems == 0) return

    // Integer math. With a scroll range of 5000, 100 items and maxReference 10, the value is
    // 5000/100*10 = 500. A range smaller than totalItems yields 0.
    val averageSize = computeVerticalScrollRange() / totalItems * maxReference
    val currentOffset = computeVerticalScrollOffset()

	if (averageSize >= currentOffset) {
        smoothScrollToPosition(0)
    } else if (childCount != 0 && getChildAt(0).top != 0) {
        // Jump close to the top first so the smooth scroll stays short
        scrollToPosition(maxReference)
        smoothScrollToPosition(0)
    }
}
