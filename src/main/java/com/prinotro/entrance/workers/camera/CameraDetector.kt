/*
 * Base class for camera scanners: subclasses report each code to the delegate, and isValidating
 * blocks further reports until cleared.
 */
package com.prinotro.entrance.workers.camera

abstract class CameraDetector {
    interface Delegate {
        fun didDetectCode(code: String)
    }

    var delegate: Delegate? = null
    var isValidating = false

    abstract fun isOperational(): Boolean
    abstract fun isEnabled(): Boolean
    abstract fun setEnabled(enabled: Boolean)
    abstract fun flash(on: Boolean)
    abstract fun setup()
    abstract fun start()
    abstract fun stop()
}
