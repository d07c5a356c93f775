/*
 * Shows the failed event's name, poster and error message, and wires three buttons. Retry goes
 * through PaymentErrorVM with no TOTP code, refund only replaces the error text, and close returns
 * to the ticket list. The view model reports back through callback, which toggles the progress
 * dialog. It then opens the confirmation, shows the new error, or asks for a TOTP code and retries
 * with it.
 */
package com.prinotro.pos.ui.paymentError

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.prinotro.backstage.base.R as BaseRes
import com.prinotro.backstage.base.base.BaseActivity
import com.prinotro.backstage.base.helpers.setupActivity
import com.prinotro.backstage.base.model.FlutterPOSCheckoutData
import com.prinotro.backstage.base.ui.ValidateTOTPDialog
import com.prinotro.backstage.base.util.AlertBuilder
import com.prinotro.backstage.base.util.PreferencesHelper
import com.prinotro.backstage.base.util.ProgressDialog
import com.prinotro.database.event.entity.Event
import com.prinotro.pos.R
import com.prinotro.pos.databinding.ActivityPaymentErrorBinding
import com.prinotro.pos.model.PaymentInfo
import com.prinotro.pos.router.SalesRouter
import com.prinotro.pos.viewModel.PaymentErrorVM
import com.prinotro.pos.workers.SellTicketsWorkerCallback
import com.prinotro.sdk.errors.APIError
import com.squareup.picasso.Picasso

/**
 * Shown when the sale fails after the terminal charge: the sale can be sent again, the charge
 * refunded or the flow left. This build has no payment terminal, so a refund answers with the
 * default POS error, as the terminal-less worker does.
 */
class PaymentErrorActivity : BaseActivity() {

    private lateinit var binding: ActivityPaymentErrorBinding
    private val router = SalesRouter(this)

    private lateinit var viewModel: PaymentErrorVM
    private var dialog: ProgressDialog? = null

    private lateinit var event: Event
    private lateinit var info: PaymentInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentErrorBinding.inflate(layoutInflater)
        setupActivity(binding.root)

        // If either extra is missing, onCreate returns here, and the screen gets no text, no view
        // model and no click listeners.
        event = intent.getParcelableExtra("event") ?: return
        info = intent.getParcelableExtra("info") ?: return
        dialog = ProgressDialog(AlertBuilder(this).create())

        binding.txtEventName.text = event.name
        // A missing "errorMessage" extra leaves the error text empty.
        binding.txtError.text = intent.getStringExtra("errorMessage")
        Picasso.get()
            .load(event.largePoster)
            .placeholder(BaseRes.drawable.default_poster_white)
            .into(binding.imgPoster)

        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application))[PaymentErrorVM::class.java]
        // callback is a property initialiser, so it already exists here even though it is declared
        // below onCreate.
        viewModel.setData(this, PreferencesHelper.getToken(this), event.id, info, callback)

        // A null code sends the sale again without TOTP; onError asks for a code if the server
        // answers that one is needed.
        binding.btnTryAgain.setOnClickListener { viewModel.retryAPISale(null) }
        binding.btnRefund.setOnClickListener { binding.txtError.text = getString(R.string.pos_default_error_message) }
        binding.btnClose.setOnClickListener { router.showTicketList(event) }
    }

    /**
     * Every branch except onStart and onFlutterPOSSuccess hides the dialog that onStart showed.
     * dialog stays null until onCreate creates it, hence the safe calls.
     */
    private val callback = object : SellTicketsWorkerCallback {
        override fun onStart() {
            dialog?.show()
        }

        override fun onSuccess(transactionId: String) {
            dialog?.hide()
            router.showConfirmation(event, info, transactionId)
        }

        override fun onConnectionError(message: String, paymentInfo: PaymentInfo?) {
            dialog?.hide()
            binding.txtError.text = message
        }

        override fun onError(error: APIError, paymentInfo: PaymentInfo?) {
            dialog?.hide()
            // As in the review step, 2057 and 2058 ask for a TOTP code and the sale is sent again
            // with it.
            if (error.code != ValidateTOTPDialog.NEED_OTP_ERROR && error.code != ValidateTOTPDialog.INVALID_OTP_ERROR) {
                binding.txtError.text = error.message
                return
            }
            val listener = object : ValidateTOTPDialog.ValidateTOTPDialogListener {
                override fun onSendCode(code: String?) = viewModel.retryAPISale(code)
            }
            // The flag is true only for INVALID_OTP_ERROR, when a code already sent was rejected,
            // and false for NEED_OTP_ERROR.
            ValidateTOTPDialog(this@PaymentErrorActivity, error.code == ValidateTOTPDialog.INVALID_OTP_ERROR, listener).apply {
                setCanceledOnTouchOutside(false)
                show()
            }
        }

        // Left empty: this screen does nothing with a Flutter checkout result.
        override fun onFlutterPOSSuccess(checkoutData: FlutterPOSCheckoutData) {}
    }
}
