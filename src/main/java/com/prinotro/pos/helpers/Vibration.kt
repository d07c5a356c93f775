/*
 * Runs one vibration of the given length, using a VibrationEffect with an amplitude on API 26 and
 * later and the older duration-only call before that.
 */
package com.prinotro.pos.helpers

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

fun Context.vibrate(duration: Long = 100L, amplitude: Int = 100) {
    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(
            VibrationEffect.createOneShot(duration, amplitude)
        )
    } else {
        // This older call has no amplitude, so the amplitude argument is dropped.
        @Suppress("DEPRECATION")
        vibrator.vibrate(duration)
    }
}
