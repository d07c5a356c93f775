/*
 * Asks the user for a six-digit code in a bottom-up dialog that shows the stored email in masked
 * form. The Send button is enabled only while exactly six characters are typed. A sixty-second
 * countdown runs in a progress bar until the retry layout replaces it. Send passes the typed code
 * to the listener, the send-code link passes null, and back only dismisses; each of the three
 * closes the dialog.
 */
package com.prinotro.backstage.base.ui

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.animation.LinearInterpolator
import com.prinotro.backstage.base.R
import com.prinotro.backstage.base.databinding.DialogValidateTotpBinding
import com.prinotro.backstage.base.helpers.AnimationListener
import com.prinotro.backstage.base.helpers.preferences.PreferencesHelper
import com.prinotro.backstage.base.util.ui.Watch
import com.prinotro.design.helper.ResourcesHelper
import com.prinotro.design.helper.setVisible
import kotlin.text.Regex

class ValidateTOTPDialog constructor(
    context: Context,
    private val hasError: Boolean,
    private val listener: ValidateTOTPDialogListener
) : Dialog(context) {

    interface ValidateTOTPDialogListener {
        fun onSendCode(code: String?)
    }

    companion object {
        private const val DEFAULT_ROTATION = 180f
        const val NEED_OTP_ERROR = 2057
        const val INVALID_OTP_ERROR = 2058
        private const val MAX_LENGTH_FILTER = 6
    }

    private val resourcesHelper = ResourcesHelper(context)
    private lateinit var preferences: PreferencesHelper

    private lateinit var binding: DialogValidateTotpBinding

    private lateinit var progress: ObjectAnimator
    private var progressListener: AnimationListener? = null

    private var txtWatcherCode: Watch? = null

    init {
        binding = DialogValidateTotpBinding.inflate(layoutInflater)

        val colorDrawable = ColorDrawable(resourcesHelper.getColorHelper(R.color.transparent))
        // requestWindowFeature has to be called before setContentView or Android throws, so the
        // order of these calls matters.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(binding.root)
        // A transparent window background leaves only the layout's own drawing visible.
        window?.setBackgroundDrawable(colorDrawable)
        window?.attributes?.windowAnimations = R.style.BottomUpDialogAnimation
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Preferences are set only in onCreate; being lateinit, any earlier use throws.
        preferences = PreferencesHelper(context)

        binding.lblEmail.text = maskEmail(preferences.email)

        // hasError is fixed at construction, so showing the error again takes a new dialog.
        binding.lblError.setVisible(hasError)

        binding.txtCode.editText.filters = arrayOf(InputFilter.LengthFilter(MAX_LENGTH_FILTER))
        binding.txtCode.editText.gravity = Gravity.CENTER_HORIZONTAL

        txtWatcherCode = Watch(binding.txtCode.editText) {
            // The length filter caps input at six, so six is the only length that enables Send.
            binding.btnSend.isEnabled = it.length == MAX_LENGTH_FILTER
        }

        // Animates the bar's progress from 60 down to 0 over 60,000 ms. With the linear
        // interpolator this is one unit per second, so the value is 30 after half a minute.
        progress = ObjectAnimator.ofInt(binding.progressBarLine, ANIMATION_PROPERTY, LOADING_INIT_VALUE, LOADING_SECONDS)

        runProgressBarCounter()

        binding.btnBack.setOnClickListener {
            dismiss()
        }

        binding.txtSendCode.setOnClickListener {
            listener.onSendCode(null)
            dismiss()
        }

        binding.btnSend.setOnClickListener {
            listener.onSendCode(binding.txtCode.text)
            dismiss()
        }
    }

    private fun runProgressBarCounter() {
        initCounterLoading()
        setUpProgress()
        progress.addUpdateListener { animation ->
            binding.txtProgressBarCounter.text = getAnimationValue(animation.animatedValue).toString()
        }
        progressListener = AnimationListener(progress) {
            finishCounterLoading()
        }
    }

    private fun setUpProgress() {
        // Mirroring the bar makes it shrink toward the opposite side as progress falls.
        binding.progressBarLine.rotationY = DEFAULT_ROTATION
        binding.progressBarLine.max = LOADING_INIT_VALUE
        progress.apply {
            duration = LOADING_DURATION
            interpolator = LinearInterpolator()
            start()
        }
    }

    private fun initCounterLoading() {
        binding.layoutRetry.visibility = View.GONE
        binding.layoutProgress.visibility = View.VISIBLE
    }

    private fun finishCounterLoading() {
        binding.layoutRetry.visibility = View.VISIBLE
        binding.layoutProgress.visibility = View.GONE
    }

    /**
     * The animated value is an Int here. Going through toString means a null would throw
     * NumberFormatException.
     */
    private fun getAnimationValue(value: Any?) = value.toString().toInt()

    // Keeps up to three leading characters of the local part and masks the rest with '*'
    private fun maskEmail(email: String): String {
        // An address without an @, or with an empty local part, does not match and is returned
        // unchanged.
        val regex = Regex("([^@]+)@(.+)")

        val result =
            regex.replace(input = email) { matchResult ->
                val (name, domain) = matchResult.destructured
                // A name of three characters or fewer keeps all but its last: ab gives a*, and a
                // single letter is fully masked as *. Longer names keep three, so johndoe gives
                // joh****.
                val prefix = if (name.length > 3) name.take(3) else name.take(name.length-1)
                val maskedPart = "*".repeat(name.length - prefix.length)
                "$prefix$maskedPart@$domain"
            }
        return result
    }
}
