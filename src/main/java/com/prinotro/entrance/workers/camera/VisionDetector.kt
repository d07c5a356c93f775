/*
 * Camera detector built on the Vision barcode API that decodes QR and ITF codes from the back
 * camera into a SurfaceView. The constructor briefly opens the camera to pick a preview size close
 * to the screen, then builds a CameraSource around the detector. setup shows the view and starts
 * the camera once its surface is created. start attaches the detection processor after a short
 * delay. The first item in a frame goes to the delegate, after which isValidating blocks further
 * reports until cleared.
 */
package com.prinotro.entrance.workers.camera

import android.hardware.Camera
import android.os.Handler
import android.util.DisplayMetrics
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector

class VisionDetector(
    activity: AppCompatActivity,
    view: SurfaceView
) : CameraDetector() {
    private val mSurfaceView: SurfaceView = view
    private val mBarcodeDetector: BarcodeDetector
    private val mCameraSource: CameraSource
    /**
     * Read once at construction, so later changes in the detector's state are not seen.
     */
    private val operational: Boolean
    private val mBarcodeCallback: Detector.Processor<Barcode>
    private var enabled = false
    private var mCamera: Camera? = null

    override fun isOperational(): Boolean {
        return operational
    }

    override fun isEnabled(): Boolean {
        return enabled
    }

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    init {
        /**
         * Barcode Detector Setup
         */
        mBarcodeDetector = BarcodeDetector.Builder(activity)
                .setBarcodeFormats(Barcode.QR_CODE or Barcode.ITF)
                .build()
        operational = mBarcodeDetector.isOperational
        mBarcodeCallback = object : Detector.Processor<Barcode> {
            override fun release() {}

            override fun receiveDetections(detections: Detector.Detections<Barcode>) {
                val items = detections.detectedItems

                // Only the first detected item is used, and frames arriving while a code is being
                // validated are dropped.
                if (items.size() > 0 && !isValidating) {
                    isValidating = true

                    val barcode = items.valueAt(0)
                    val code = barcode.rawValue
                    delegate?.didDetectCode(code)
                }
            }
        }

        /**
         * Camera Setup
         */

        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)

        var height = displayMetrics.heightPixels
        var width = displayMetrics.widthPixels

        var optimalPreviewSize: Camera.Size? = null
        try {
            // The camera is opened only to read its preview sizes and is released at once so
            // CameraSource can open it later. If opening fails, the screen size itself is
            // requested.
            mCamera = Camera.open()

            val parameters = mCamera?.parameters
            val sizes = parameters?.supportedPreviewSizes
            optimalPreviewSize = getOptimalPreviewSize(sizes, width, height)

            mCamera?.release()
            mCamera = null
        } catch (ex: Exception) {
            Log.e("VISION API CAMERA", ex.localizedMessage)
        }

        if (optimalPreviewSize != null) {
            width = optimalPreviewSize.width
            height = optimalPreviewSize.height
        }

        mCameraSource = CameraSource.Builder(activity, mBarcodeDetector)
            .setFacing(CameraSource.CAMERA_FACING_BACK)
            .setRequestedPreviewSize(width, height)
            .setAutoFocusEnabled(true)
            .setRequestedFps(30.0f)
            .build()
    }

    override fun setup() {
        mSurfaceView.visibility = View.VISIBLE
        mSurfaceView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                // The camera starts only once the surface exists, and start returns early unless
                // enabled.
                start()
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                mCameraSource.stop()
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
        })
    }

    override fun flash(on: Boolean) {
        try {
            // If the source has no open camera, the lookup throws or yields null and the flash is
            // left unchanged.
            mCamera = getCamera(mCameraSource)
            val params = mCamera?.parameters
            params?.flashMode = if (on) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
            mCamera?.parameters = params
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun start() {
        if (!isEnabled()) return

        try {
            // Stopping first lets start run repeatedly, from surfaceCreated and from CameraWorker,
            // without starting an already running source.
            stop()
            mCameraSource.start(mSurfaceView.holder)
            // Frames in the first 700 ms are not decoded; the no-argument Handler binds to the
            // calling thread's looper.
            Handler().postDelayed({ mBarcodeDetector.setProcessor(mBarcodeCallback) }, 700)
        } catch (e: Exception) {
            Log.e("CAMERA SOURCE", e.message.orEmpty())
        }
    }

    override fun stop() {
        mCameraSource.stop()
    }

    /**
     * Helper Methods
     */
    // Reads the private Camera instance held by CameraSource through reflection
    private fun getCamera(cameraSource: CameraSource): Camera? {
        val declaredFields = CameraSource::class.java.declaredFields

        // Only the first Camera-typed field is tried, and an access error ends the search with
        // null.
        for (field in declaredFields) {
            if (field.type == Camera::class.java) {
                field.isAccessible = true
                try {
                    return field.get(cameraSource) as Camera
                } catch (e: IllegalAccessException) {
                    e.printStackTrace()
                    break
                }
            }
        }

        return null
    }

    /**
     * Among sizes whose width/height ratio is within 0.1 of h/w, picks the height closest to h.
     * For a 1080x1920 screen the target is 1.78, so a 1920x1080 size (ratio 1.78) qualifies with a
     * height difference of 840.
     */
    private fun getOptimalPreviewSize(sizes: List<Camera.Size>?, w: Int, h: Int): Camera.Size? {
        val ASPECT_TOLERANCE = 0.1
        val targetRatio = h.toDouble() / w
        if (sizes == null) return null
        var optimalSize: Camera.Size? = null
        var minDiff = java.lang.Double.MAX_VALUE

        for (size in sizes) {
            val ratio = size.width.toDouble() / size.height
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) continue
            if (Math.abs(size.height - h) < minDiff) {
                optimalSize = size
                minDiff = Math.abs(size.height - h).toDouble()
            }
        }

        // The fallback ignores the aspect ratio and takes the nearest height of any size.
        if (optimalSize == null) {
            minDiff = java.lang.Double.MAX_VALUE
            for (size in sizes) {
                if (Math.abs(size.height - h) < minDiff) {
                    optimalSize = size
                    minDiff = Math.abs(size.height - h).toDouble()
                }
            }
        }
        return optimalSize
    }
}
