/*
 * Plays a success or error beep from raw resources at full volume, creating a new MediaPlayer on
 * every call. Any failure is printed and swallowed, so the caller never sees an exception.
 */
package com.prinotro.backstage.base.helpers

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.MediaPlayer
import com.prinotro.backstage.base.R

private const val BEEP_VOLUME = 1.0f

class SoundHelper {

    private val SOUND_OK = R.raw.ok

    private val SOUND_ERROR = R.raw.error

    fun playBeep(context: Context, ok: Boolean) {
        try {
            val sound = if (ok) SOUND_OK else SOUND_ERROR
            val afd: AssetFileDescriptor = context.resources.openRawResourceFd(sound)
            val mp = MediaPlayer()
            mp.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength())
            afd.close()
            mp.setVolume(BEEP_VOLUME, BEEP_VOLUME)
            // The player frees itself only once playback completes.
            mp.setOnCompletionListener {
                mp.stop()
                mp.release()
            }
            mp.prepare()
            mp.start()
        } catch (it: Throwable) {
            it.printStackTrace()
        }
    }
}
