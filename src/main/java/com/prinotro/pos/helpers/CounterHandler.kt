/*
 * Turns a plus view and a minus view into a bounded quantity counter. A tap moves the value one
 * step. A long press starts counterRunnable, which keeps stepping every counterDelay milliseconds
 * until a touch-up or cancel clears the auto flag or a bound stops it. The listener gets onStart
 * once, onIncrement or onDecrement for each step, and onRelease after each tap or hold.
 */
package com.prinotro.pos.helpers

import android.os.Handler
import android.view.MotionEvent
import android.view.View

class CounterHandler(
        private val incrementalView: View?,
        private val decrementalView: View?,
        private var minRange: Int = -1,
        private var maxRange: Int = -1,
        private var quantity: Int = 0,
        private var counterDelay: Long = 50,
        private val listener: CounterListener?
) {
    private var autoIncrement = false
    private var autoDecrement = false
    private var longClickQuantity = 0
    /**
     * Created on the constructing thread's Looper, so counterRunnable runs there; counterDelay
     * sets both the wait before the first repeat and the gap between repeats.
     */
    internal val handler = Handler()

    /**
     * Reposts itself while a flag is set. When increment or decrement hits a bound, it clears the
     * flag, the Runnable still reposts once, and that next run falls through to onRelease.
     */
    private val counterRunnable: Runnable = object : Runnable {
        override fun run() {
            if (autoIncrement) {
                increment(true)
                handler.postDelayed(this, counterDelay)
            } else if (autoDecrement) {
                decrement(true)
                handler.postDelayed(this, counterDelay)

            } else {
                listener?.onRelease(quantity)
            }
        }
    }

    init {
        initDecrementalView()
        initIncrementalView()
        listener?.onStart(quantity)
    }

    private fun initIncrementalView() {
        incrementalView?.setOnClickListener {
            increment(false)
            listener?.onRelease(quantity)
        }

        incrementalView?.setOnLongClickListener {
            autoIncrement = true
            longClickQuantity = 0
            handler.postDelayed(counterRunnable, counterDelay)
            false
        }

        incrementalView?.setOnTouchListener { _, event ->
            if(listOf(MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL).contains(event.action) && autoIncrement) {
                autoIncrement = false
            }
            // Returns false so the view still handles the event for its own click and long-click
            // detection; this listener only watches for the finger lifting.
            false
        }
    }

    private fun initDecrementalView() {
        decrementalView?.setOnClickListener {
            decrement(false)
            listener?.onRelease(quantity)
        }

        decrementalView?.setOnLongClickListener {
            autoDecrement = true
            longClickQuantity = 0
            handler.postDelayed(counterRunnable, counterDelay)
            false
        }

        decrementalView?.setOnTouchListener { _, event ->
            if(listOf(MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL).contains(event.action) && autoDecrement) {
                autoDecrement = false
            }
            false
        }
    }

    private fun increment(fromLongClick: Boolean) {
        val quantity = quantity
        // With the default maxRange of -1 this check is true even at 0, so maxRange must be set
        // for any increment to happen.
        if (quantity >= maxRange) {
            autoIncrement = false
            return
        }

        // Starting from 0, the first step jumps to minRange, or to 1 if minRange is below 1: with
        // minRange 5 the value goes from 0 to 5.
        var incrementQty = if (quantity == 0) minRange.coerceAtLeast(1) else 1
        // The step grows the longer the button is held
        if(fromLongClick) {
            // longClickQuantity totals what this hold has added. With step 1 it reaches 10 after
            // ten repeats, then steps of 10 take it to 20, 30, 40 and 50, after which each step is
            // 50.
            if (longClickQuantity in 10..49) {
                incrementQty = 10
            }
            if (longClickQuantity >= 50) {
                incrementQty = 50
            }
        }

        longClickQuantity += incrementQty
        this.quantity += incrementQty;

        if(this.quantity >= maxRange) {
            this.quantity = maxRange
        }

        listener?.onIncrement(this.quantity)
    }

    private fun decrement(fromLongClick: Boolean) {
        val quantity = quantity
        if (quantity == 0) {
            autoDecrement = false
            return
        }

        // At exactly minRange the value drops by minRange, so with minRange 5 it goes from 5
        // straight to 0 instead of 4.
        var decrementQty = if (quantity == minRange) minRange else 1

        if(fromLongClick) {
            if (longClickQuantity in 10..49) {
                decrementQty = 10
            }
            if (longClickQuantity >= 50) {
                decrementQty = 50
            }
        }

        longClickQuantity += decrementQty
        this.quantity -= decrementQty;

        // Large long-press steps can go below zero or below minRange, so the result is clamped at 0.
        if(this.quantity <= 0 || this.quantity < minRange) {
            this.quantity = 0
        }

        listener?.onDecrement(this.quantity)
    }

    interface CounterListener {
        fun onIncrement(number: Int)
        fun onDecrement(number: Int)
        fun onRelease(number: Int)
        fun onStart(number: Int)
    }

    class Builder {
        private var incrementalView: View? = null
        private var decrementalView: View? = null
        private var minRange: Int = -1
        private var maxRange: Int = -1
        private var startNumber: Int = 0
        private var counterDelay: Long = 50L
        private var listener: CounterListener? = null


        fun incrementalView(value: View) = apply { incrementalView = value }
        fun decrementalView(value: View) = apply { decrementalView = value }
        fun minRange(value: Int) = apply { minRange = value }
        fun maxRange(value: Int) = apply { maxRange = value }
        fun startNumber(value: Int) = apply { startNumber = value }
        fun counterDelay(value: Long) = apply { counterDelay = value }
        fun listener(value: CounterListener) = apply { listener = value }

        /**
         * startNumber becomes the initial quantity; views left unset stay null and get no
         * listeners, and minRange and maxRange default to -1.
         */
        fun build() = CounterHandler(incrementalView, decrementalView, minRange, maxRange, startNumber, counterDelay, listener)
    }
}
