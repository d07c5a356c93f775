/*
 * Camera detector built on the embedded ZXing BarcodeView; it always reports itself operational,
 * so it serves as the fallback. setup limits decoding to QR and ITF, starts continuous decoding
 * and resumes the preview, while start and stop resume and pause the view. The first non-empty
 * result goes to the delegate, and isValidating then blocks more reports until cleared.
 */
package com.prinotro.entrance.workers.camera

import android.view.View
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ZXingDetector(
    view: BarcodeView
) : CameraDetector() {
    private var mBarcodeView: BarcodeView = view

    private var enabled = false
    private val operational = true

    private val mBarcodeCallback = object : BarcodeCallback {
        override fun barcodeResult(result: BarcodeResult?) {
            val code = result?.text.orEmpty()

            if (!isValidating && result?.text != "") {
                // Set before the launch, so results arriving before the delegate runs are dropped.
                isValidating = true
                // The delegate is called from a background coroutine rather than the main thread.
                GlobalScope.launch {
                    delegate?.didDetectCode(code)
                }
            }
        }

        override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>?) {}
    }

    override fun isOperational(): Boolean {
        return operational
    }

    override fun isEnabled(): Boolean {
        return enabled
    }

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun setup() {
        val formats = listOf(BarcodeFormat.QR_CODE, BarcodeFormat.ITF)

        mBarcodeView.apply {
            decoderFactory = DefaultDecoderFactory(formats)
            decodeContinuous(mBarcodeCallback)
            visibility = View.VISIBLE
        }

        start()
    }

    override fun flash(on: Boolean) {
        mBarcodeView.setTorch(on)
    }

    override fun start() {
        mBarcodeView.resume()
    }

    override fun stop() {
        mBarcodeView.pause()
    }
}
