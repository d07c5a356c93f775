/*
 * Shows the review screen for a ticket sale and starts the sale when the sell button is tapped.
 * The event and payment info come from the intent and fill the toolbar, buyer, payment and basket
 * views. ReviewVM reports progress through a SellTicketsWorkerCallback: a progress dialog on
 * start, the confirmation screen on success, and a payment error screen, alert, toast or TOTP
 * dialog on failure. The sellTickets flag blocks repeated sale requests; a tap sets it false, and
 * onResume and the failure branches that stay on this screen set it true again.
 */
package com.prinotro.pos.ui.review

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.prinotro.backstage.base.base.BaseActivity
import com.prinotro.backstage.base.helpers.setupActivity
import com.prinotro.backstage.base.helpers.withQuantity
import com.prinotro.backstage.base.model.FlutterPOSCheckoutData
import com.prinotro.backstage.base.model.PaymentType
import com.prinotro.backstage.base.ui.ValidateTOTPDialog
import com.prinotro.backstage.base.util.AlertBuilder
import com.prinotro.backstage.base.util.ProgressDialog
import com.prinotro.database.event.entity.Event
import com.prinotro.design.helper.setVisible
import com.prinotro.design.ui.button.setOnSingleClickListener
import com.prinotro.pos.R
import com.prinotro.pos.databinding.ActivityPosReviewBinding
import com.prinotro.pos.model.PaymentCardBrand
import com.prinotro.pos.model.PaymentInfo
import com.prinotro.pos.router.SalesRouter
import com.prinotro.pos.viewModel.ReviewVM
import com.prinotro.pos.workers.SellTicketsWorkerCallback
import com.prinotro.sdk.errors.APIError
import com.prinotro.sdk.model.request.POSTerminal
import kotlin.math.roundToLong

class ReviewActivity : BaseActivity() {

    lateinit var binding: ActivityPosReviewBinding
    private val router = SalesRouter(this)

    private lateinit var viewModel: ReviewVM
    private var dialog: ProgressDialog? = null

    /**
     * Set false while a sale request is pending. It is set true again in onResume and on failure
     * paths that keep the user here.
     */
    private var sellTickets = true
    /**
     * Holds the code typed into the TOTP dialog. It stays null until the dialog sends one, and
     * every later sellTickets call passes it.
     */
    var otpCode: String? = null

    private lateinit var event: Event
    private lateinit var info: PaymentInfo
    private lateinit var adapter: BasketAdapter
    private var terminalInfo: POSTerminal? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPosReviewBinding.inflate(layoutInflater)
        setupActivity(binding.root)

        // getData runs first because later steps read event, info and adapter. setupDialog must
        // come before setupViewModel because the callbacks use dialog.
        getData()
        setupDialog()
        setupToolbar()
        setupViewModel()
        setupBuyerInfo()
        setupPaymentInfo()
        setupBasket()
        setupButtons()
    }

    override fun onResume() {
        super.onResume()
        // Lets the user sell again after coming back to this screen.
        sellTickets = true
    }

    private fun getData() {
        event = intent.getParcelableExtra("event") ?: return
        info = intent.getParcelableExtra("info") ?: return
        adapter = BasketAdapter(event.acceptedCurrencies, event.timezone.orEmpty())
    }

    private fun setupToolbar() {
        binding.toolbar.setEvent(event)
        binding.toolbar.setPadding(binding.view)
        binding.toolbar.setOnClickListener {
            router.openEventDetails(event)
        }
    }

    private fun setupDialog() {
        val alert = AlertBuilder(this)
            .create()

        dialog = ProgressDialog(alert)
    }

    private fun setupViewModel() {
        val factory = ViewModelProvider.AndroidViewModelFactory(application)
        viewModel = ViewModelProvider(this, factory)[ReviewVM::class.java]
        viewModel.setData(this, event.id, info, object : SellTicketsWorkerCallback {
            override fun onStart() {
                dialog?.show()
            }

            override fun onSuccess(transactionId: String) {
                dialog?.hide()
                router.showConfirmation(event, info, transactionId)
            }

            override fun onFlutterPOSSuccess(checkoutData: FlutterPOSCheckoutData) { /* no implementation */}

            override fun onError(error: APIError, info: PaymentInfo?) {
                dialog?.hide()
                // Uses the PaymentInfo from the worker when one is given and keeps the current one
                // otherwise.
                this@ReviewActivity.info = info ?: this@ReviewActivity.info
                // NEED_OTP_ERROR and INVALID_OTP_ERROR ask for a TOTP code before the sale can go on
                val isTotpError = error.code == ValidateTOTPDialog.NEED_OTP_ERROR
                        || error.code == ValidateTOTPDialog.INVALID_OTP_ERROR
                if ((!isTotpError)) {
                    // A failure that already has a pdvTransactionId goes to the payment error
                    // screen with the basket total, and the method returns. A failure without one
                    // falls through to the alert.
                    info?.pdvTransactionId?.let {
                        // Adds the code in brackets only when the message does not already contain
                        // it. For example, message "Declined" with code 51 becomes "Declined
                        // [51]", while "Error 51" stays as it is.
                        val errorMessage = if (error.message.orEmpty().contains(error.code.toString())) {
                            ""
                        } else {
                            " [${error.code}]"
                        }
                        // The basket total in cents is the sum of price × 100 × quantity for each
                        // ticket, each rounded to a long. For example, price 10.5 with quantity 3
                        // adds 3150.
                        var amountInCents = 0L
                        this@ReviewActivity.info.basket.forEach { ticket -> run {
                            amountInCents += (ticket.price * 100 * ticket.quantity).roundToLong()
                        } }
                        router.showPaymentError(
                            event,
                            this@ReviewActivity.info,
                            amountInCents,
                            "${error.message}$errorMessage"
                        )
                        return
                    }
                    // Without a pdvTransactionId the user stays here, so selling is turned back on
                    // before the alert is shown.
                    sellTickets = true
                    showAlert(error)
                } else {
                    // The true flag is passed only for INVALID_OTP_ERROR.
                    val dialog = ValidateTOTPDialog(this@ReviewActivity, error.code == ValidateTOTPDialog.INVALID_OTP_ERROR, object : ValidateTOTPDialog.ValidateTOTPDialogListener {
                        override fun onSendCode(otpCode: String?) {
                            // Stores the code and then replays the sell tap, so the sale runs
                            // again with this code. sellTickets is already true by then because it
                            // is reset right after the dialog is shown.
                            this@ReviewActivity.otpCode = otpCode
                            binding.btnSell.performClick()
                        }
                    })

                    // Touching outside the dialog does not dismiss it, so the user must act on it.
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.show()
                    sellTickets = true
                }
            }

            override fun onConnectionError(message: String, info: PaymentInfo?) {
                dialog?.hide()
                // Same routing as in onError: a failure with a pdvTransactionId shows the payment
                // error screen with the basket total instead of a toast.
                info?.pdvTransactionId?.let {
                    var amountInCents = 0L
                    this@ReviewActivity.info.basket.forEach { ticket -> run {
                        amountInCents += (ticket.price * 100 * ticket.quantity).roundToLong()
                    } }
                    router.showPaymentError(
                        event,
                        this@ReviewActivity.info,
                        amountInCents,
                        message
                    )
                    return
                }

                sellTickets = true
                showToast(message)
            }
        })

        // Runs after the callback is registered.
        viewModel.getTerminalInfos()
    }

    private fun setupBuyerInfo() {
        val buyerName = info.buyer
        binding.layoutBuyer.setVisible(!buyerName.isNullOrEmpty())
        binding.txtBuyer.text = buyerName
    }

    private fun setupPaymentInfo() {
        // A missing payment type falls back to OTHER, and a missing brand falls back to
        // MASTERCARD.
        val type = info.paymentType ?: PaymentType.OTHER
        val brand = info.brand ?: PaymentCardBrand.MASTERCARD

        // Types that have a brand show the card brand's title instead of the type name.
        val paymentTitle = if (!type.hasBrand) {
            type.displayName
        } else {
            brand.title
        }

        binding.txtPaymentType.setText(paymentTitle)
        // The installments line is shown for types that have installments or a brand.
        val isInstallmentsVisible = type.hasInstallments || type.hasBrand
        binding.txtInstallments.setVisible(isInstallmentsVisible)

        // Debit shows its type title instead of an installment count.
        val installmentsFormat = if (type == PaymentType.DEBIT) {
            getString(type.title)
        } else {
            getString(R.string.installments_number_format).format(info.installments)
        }
        
        binding.txtInstallments.text = installmentsFormat
    }

    private fun setupBasket() {
        val basket = info.basket
        // Counts items by summing quantities, not entries. For example, entries with quantities 2
        // and 3 give 5.
        val totalItens = basket.sumOf { it.quantity }
        binding.txtTicketCount.text = getString(R.string.items_plural).withQuantity(totalItens)

        binding.listBasket.adapter = adapter
        adapter.load(basket)
        binding.listBasket.scrollToPosition(0)
    }

    private fun setupButtons() {
        binding.btnSell.setOnSingleClickListener {
            // Ignores taps while a sale request is pending.
            if (!sellTickets) return@setOnSingleClickListener
            sellTickets = false

            // The second argument tells the view model whether this payment already has a
            // pdvTransactionId.
            viewModel.sellTickets(otpCode, info.pdvTransactionId != null)
        }

        binding.btnCancel.setOnClickListener {
            router.showTicketList(event)
        }
    }

    private fun showAlert(error: APIError) {
        val dialog = androidx.appcompat.app.AlertDialog.Builder(this)
            .setTitle(error.title)
            .setMessage(error.message)
            .setPositiveButton(com.prinotro.backstage.base.R.string.ok, null)
            .create()

        dialog.show()
    }

    private fun showToast(message: String) {
        Toast.makeText(
            this,
            message,
            Toast.LENGTH_LONG
        ).show()
    }

    override fun onBackPressed() {
        // When fragments are present, back pops the fragment back stack; otherwise it uses the
        // default back behaviour.
        if (supportFragmentManager.fragments.isEmpty()) {
            super.onBackPressed()
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results with request code 10001 go to the view model to be parsed.
        if (requestCode == 10001) {
            viewModel.parseResult(data)
        }
    }
}
