/*
 * Shows a time-based one-time code with a countdown bar for the current 30-second window. The code
 * generator is keyed from a fixed secret joined with the stored user id, and it reads time from an
 * NTP-synced Kronos clock. startClockCounter sizes and starts the bar animator, and each animation
 * frame regenerates the code and the remaining-seconds label. When the AnimationListener callback
 * fires, updateProgressComponent sizes the animator to the seconds then left and starts it again.
 * onDestroy detaches every listener and cancels the animator.
 */
package com.prinotro.profile.otp.view

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.animation.LinearInterpolator
import com.prinotro.backstage.base.base.BaseActivity
import com.prinotro.backstage.base.helpers.getCurrentSeconds
import com.prinotro.backstage.base.helpers.preferences.PreferencesHelper
import com.prinotro.profile.databinding.ActivityOtpBinding
import com.prinotro.profile.otp.helper.AnimationListener
import com.lyft.kronos.AndroidClockFactory
import com.lyft.kronos.KronosClock
import dev.turingcomplete.kotlinonetimepassword.HmacAlgorithm
import dev.turingcomplete.kotlinonetimepassword.TimeBasedOneTimePasswordConfig
import dev.turingcomplete.kotlinonetimepassword.TimeBasedOneTimePasswordGenerator
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.apache.commons.codec.binary.Base32

class OTPActivity : BaseActivity() {

    private val binding by lazy {
        ActivityOtpBinding.inflate(layoutInflater)
    }

    private val preferencesHelper by lazy {
        PreferencesHelper(this)
    }

    private val progressAnimator by lazy {
        ObjectAnimator.ofInt(
            binding.progressBarLine,
            Progress.NAME,
            Progress.INIT_VALUE,
            Progress.END_VALUE
        )
    }

    private val kronosClock: KronosClock by lazy {
        val clock = AndroidClockFactory.createKronosClock(this)
        // Background sync starts on first access, which is the first code generation or
        // remaining-seconds read.
        clock.syncInBackground()
        clock
    }

    private val oneTimePassword: TimeBasedOneTimePasswordGenerator by lazy {
        val encode = (
            Kronos.SECRET +
                preferencesHelper.userId
            ).encodeToByteArray()

        // The key is the Base32 text of secret plus user id, and its bytes are used as is, not
        // decoded back.
        val secret = Base32().encodeAsString(encode)

        val config = TimeBasedOneTimePasswordConfig(
            Kronos.TOTAL_TIME,
            TimeUnit.SECONDS,
            Kronos.TOTAL_DIGITS,
            HmacAlgorithm.SHA1
        )

        TimeBasedOneTimePasswordGenerator(
            secret.toByteArray(),
            config
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupButton()
        startClockCounter()
    }

    override fun onDestroy() {
        // Listeners are removed before cancel() so the callbacks cancel() fires reach none of
        // them, and the restart action cannot run.
        progressAnimator.removeAllListeners()
        progressAnimator.removeAllUpdateListeners()
        progressAnimator.cancel()
        super.onDestroy()
    }

    private fun setupButton() {
        binding.otpHeader.setCloseAction {
            finish()
        }
    }

    private fun startClockCounter() {
        updateProgressComponent()
        // Fires on every animation frame, so the code changes as soon as the clock crosses a
        // 30-second boundary.
        progressAnimator.addUpdateListener {
            MainScope().launch {
                binding.otpCode.text = oneTimePassword.generate(
                    Date(kronosClock.getCurrentTimeMs())
                )

                binding.txtProgressBarCounter.text =
                    getRemainingSeconds().toString()
            }
        }

        AnimationListener(progressAnimator) {
            updateProgressComponent()
        }
    }

    private fun updateProgressComponent() {
        MainScope().launch {
            binding.progressBarLine.apply {
                rotationY = Progress.ROTATION_BAR
                // With rotationY at 180 the bar is mirrored, and max matches the animator's start
                // value, so progress runs 30 down to 0 and fills the whole bar.
                max = Progress.INIT_VALUE
            }
            progressAnimator.apply {
                // One second is taken off the remaining time: with 20 seconds left, the duration
                // is (20 - 1) * 1000 = 19000 ms.
                duration = (
                    getRemainingSeconds() - 1
                    ) * Progress.SECONDS_FACTOR
                interpolator = LinearInterpolator()
                start()
            }
        }
    }

    // Seconds left in the current 30-second code window
    private fun getRemainingSeconds(): Int {
        val date = Date(kronosClock.getCurrentTimeMs())
        val seconds = date.getCurrentSeconds()
        // For example, a seconds value of 45 gives 60 - 45 = 15 and a value of 10 gives 30 - 10 =
        // 20.
        val remaining = if (seconds > SECONDS_30) {
            SECONDS_60 - date.getCurrentSeconds()
        } else {
            SECONDS_30 - date.getCurrentSeconds()
        }

        // A result of 0, from a seconds value of exactly 30, is reported as a full window of 30.
        return remaining.takeIf { it != 0 } ?: SECONDS_30
    }

    companion object {
        const val TIME_END = 0
        const val SECONDS_30 = 30
        const val SECONDS_60 = 60

        object Kronos {
            const val SECRET = "YOUR_OTP_SECRET"
            const val TOTAL_DIGITS = 6
            const val TOTAL_TIME = 30L
        }

        object Progress {
            const val INIT_VALUE = 30
            const val END_VALUE = 0
            const val NAME = "progress"
            const val ROTATION_BAR = 180f
            const val SECONDS_FACTOR = 1000L
        }
    }
}
