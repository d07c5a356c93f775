/*
 * Drives an AIDC hardware barcode reader for the activity and passes decoded codes and idle
 * trigger presses to a Delegate. The reader is created asynchronously in init. isOperational
 * becomes true only after the properties are set and the reader is claimed, and everything is
 * released when the activity is destroyed. While enabled, each trigger change turns aiming,
 * decoding and the optional light on or off, and a successful read switches them off again.
 */
package com.prinotro.entrance.workers.camera

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.MutableLiveData
import com.honeywell.aidc.AidcManager
import com.honeywell.aidc.BarcodeFailureEvent
import com.honeywell.aidc.BarcodeReadEvent
import com.honeywell.aidc.BarcodeReader
import com.honeywell.aidc.TriggerStateChangeEvent

class ReaderWorker(
    private val activity: AppCompatActivity,
    val delegate: Delegate
) : BarcodeReader.BarcodeListener, BarcodeReader.TriggerListener {
    interface Delegate {
        fun onDetect(code: String)
        fun onTriggerPressed()
    }

    /**
     * Holds no value until setup succeeds and is then set to true; this class never posts false.
     */
    var isOperational = MutableLiveData<Boolean>()

    private var manager: AidcManager? = null
    private var reader: BarcodeReader? = null

    private var isEnabled = false
    private var isReading = false
    private var isLightOn = false

    init {
        setupReader()
        activity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                releaseReader()
            }
        })
    }

    /**
     * Listeners are removed before release and close so no callback reaches a closed reader, and
     * both handles are nulled so a second call does nothing.
     */
    private fun releaseReader() {
        reader?.removeBarcodeListener(this)
        reader?.removeTriggerListener(this)
        reader?.release()
        reader?.close()
        reader = null
        manager?.close()
        manager = null
    }

    fun enable() {
        isEnabled = true
    }

    fun disable() {
        isEnabled = false
    }

    /**
     * Only flips the flag; the light follows it the next time setReadingState runs, and only while
     * reading.
     */
    fun toggleLight(): Boolean {
        isLightOn = !isLightOn
        return isLightOn
    }

    fun turnLightOn() {
        isLightOn = true
    }

    fun turnLightOff() {
        isLightOn = false
    }

    private fun setupReader() {
        // The callback runs once the manager connects. A failure in the properties or claim leaves
        // the reader with no listeners and isOperational unset.
        AidcManager.create(activity) {
            manager = it
            reader = manager?.createBarcodeReader()

            try {
                reader?.setProperty("DEC_QR_ENABLED", true)
                reader?.setProperty("DEC_I25_ENABLED", true)
                reader?.setProperty("DPR_LAUNCH_BROWSER", false)
                reader?.setProperty("TRIG_CONTROL_MODE", "clientControl")
                reader?.claim()
            } catch (e: Exception) {
                e.printStackTrace()
                return@create
            }

            reader?.addBarcodeListener(this)
            reader?.addTriggerListener(this)
            isOperational.value = true
        }
    }

    /**
     * BarcodeReader Delegates
     */

    override fun onBarcodeEvent(event: BarcodeReadEvent?) {
        // A null event is reported as an empty code, and reading stops after every result, so the
        // next scan needs a new trigger press.
        delegate.onDetect(event?.barcodeData ?: "")
        setReadingState(false)
    }

    override fun onFailureEvent(event: BarcodeFailureEvent?) {
        Log.e("--- DECODE ERROR", event.toString())
    }

    override fun onTriggerEvent(event: TriggerStateChangeEvent?) {
        event ?: return

        // While disabled, a press (state true) goes to the delegate, a release is ignored, and no
        // scan starts.
        if (!isEnabled) {
            if (event.state) {
                delegate.onTriggerPressed()
            }

            return
        }

        // A press starts reading and a release stops it, so a scan lasts while the trigger is held
        // or until a code is read.
        setReadingState(event.state)
    }

    /**
     * Helper Methods
     */

    private fun setReadingState(state: Boolean) {
        try {
            // The light goes on only when the toggle is set and reading starts; stopping always
            // passes false.
            reader?.light(isLightOn && state)
            reader?.aim(state)
            reader?.decode(state)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Updated even when one of the reader calls above threw.
        isReading = state
    }
}
