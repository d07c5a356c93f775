/*
 * Wraps whichever camera detector the device supports and forwards detected codes to the onDetect
 * callback. Construction asks for camera permission. Once it is granted, it builds both detectors,
 * picks one, becomes its delegate, sets it up and enables it. pause sets the detector's
 * isValidating flag and release clears it, so release must be called after each handled code
 * before the next one can be reported.
 */
package com.prinotro.entrance.workers.camera

import androidx.appcompat.app.AppCompatActivity
import com.prinotro.backstage.base.helpers.Permissions
import com.prinotro.entrance.databinding.ActivityEntranceScannerBinding

class CameraWorker(
    private val activity: AppCompatActivity,
    private val viewBinding: ActivityEntranceScannerBinding,
    val onDetect: (code: String) -> Unit
) : CameraDetector.Delegate {
    private var detector: CameraDetector? = null
    private var visionDetector: VisionDetector? = null
    private var zxingDetector: ZXingDetector? = null

    init {
        // Until permission is granted, detector stays null, so every other method does nothing
        // through its safe calls.
        Permissions.camera(activity) { setupReader() }
    }

    fun setupReader() {
        visionDetector =
            VisionDetector(activity, viewBinding.surfaceView)
        zxingDetector = ZXingDetector(viewBinding.barcodeView)

        // Prefer the Vision API detector, fall back to ZXing when it is not operational
        detector = if (visionDetector?.isOperational() == true) visionDetector else zxingDetector
        detector?.delegate = this
        detector?.setup()
        enable()
    }

    fun enable() {
        detector?.setEnabled(true)
    }

    fun disable() {
        detector?.setEnabled(false)
    }

    fun release() {
        detector?.isValidating = false
    }

    fun pause() {
        detector?.isValidating = true
    }

    fun start() {
        Permissions.camera(activity) { detector?.start() }
    }

    fun stop() = detector?.stop()

    fun flash(on: Boolean) = detector?.flash(on)

    override fun didDetectCode(code: String) {
        onDetect(code)
    }
}
