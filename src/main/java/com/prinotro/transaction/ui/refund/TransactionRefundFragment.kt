/*
 * Runs the refund screen for one transaction: it lists the tickets passed in its arguments, fills
 * a reason spinner from the view model and sends a refund once the user confirms. Choosing "Outro"
 * shows a justification field, and the button stays disabled until that field has text. Any other
 * non-empty reason enables the button straight away. The view model reports each outcome through
 * observers, and every observer hides the progress dialog first. An error leads back, success
 * opens the transaction details, and an expired token logs the user out. onViewCreated must call
 * getData before fillData, because fillData reads the ticket list and permissions that getData
 * assigns.
 */
package com.prinotro.transaction.ui.refund

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.prinotro.backstage.base.helpers.AlertHelper
import com.prinotro.backstage.base.helpers.UserPermissionHelper
import com.prinotro.backstage.base.helpers.defineTopPadding
import com.prinotro.backstage.base.helpers.positiveNegativeAlert
import com.prinotro.backstage.base.util.AlertBuilder
import com.prinotro.backstage.base.util.KeyboardHelper
import com.prinotro.backstage.base.util.LogoutHandler
import com.prinotro.backstage.base.util.PreferencesHelper
import com.prinotro.backstage.base.util.ProgressDialog
import com.prinotro.backstage.base.util.ui.Watch
import com.prinotro.database.event.entity.Event
import com.prinotro.design.helper.SnackbarHelper
import com.prinotro.sdk.errors.APIError
import com.prinotro.sdk.model.request.RefundTransaction
import com.prinotro.transaction.R
import com.prinotro.transaction.databinding.FragmentTransactionRefundBinding
import com.prinotro.transaction.helpers.setHidden
import com.prinotro.transaction.model.data.Ticket
import com.prinotro.transaction.router.TransactionRefundRouter
import com.prinotro.transaction.viewModel.TransactionRefundVM
import com.prinotro.backstage.base.R as BaseR

class TransactionRefundFragment : Fragment() {

    private val adapter = TransactionRefundAdapter()
    private lateinit var userTicket: List<Ticket>
    private lateinit var event: Event
    private lateinit var transactionId: String
    /**
     * Holds the reason currently chosen in the spinner. It stays empty until a choice is made and
     * becomes the start of the text sent with the refund.
     */
    private var reason: String = ""
    /**
     * Holds the reasons in the same order as the spinner items, so a spinner position can be
     * turned back into its text.
     */
    private var refundReasons: List<String> = emptyList()

    private var viewModel: TransactionRefundVM? = null
    private lateinit var alert: AlertHelper
    private var alertDialog: AlertDialog? = null
    private var progressDialog: ProgressDialog? = null
    private lateinit var snackbarHelper: SnackbarHelper
    private var txtWatcherJustify: Watch? = null
    private lateinit var permissions: UserPermissionHelper

    internal lateinit var router: TransactionRefundRouter

    private var _binding: FragmentTransactionRefundBinding? = null
    /**
     * This is only valid between onCreateView and the view's destruction; reading it while
     * _binding is null throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTransactionRefundBinding.inflate(inflater, container, false)
        snackbarHelper = SnackbarHelper(container, context)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the text watcher attached in setupWatcher.
        txtWatcherJustify?.remove()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.layoutTransactionRefund.defineTopPadding(binding.layoutHeader)
        router = TransactionRefundRouter(this)
        alertDialog = AlertBuilder(context).create()
        progressDialog = ProgressDialog(alertDialog)
        alert = AlertHelper(requireContext())
        // The dialog is shown before any data is requested; the refundReasons, error and other
        // observers hide it once the view model answers.
        progressDialog?.show()
        setupRecycler()
        setupSpinner()
        setupKeyboardBehavior()
        setupRefundButton()
        setupWatcher()
        setupViewModel()
        getData()
        fillData()
    }

    private fun setupRecycler() {
        binding.transactionrefundRecycler.isNestedScrollingEnabled = false
        binding.transactionrefundRecycler.setHasFixedSize(false)
        binding.transactionrefundRecycler.adapter = adapter
    }

    private fun setupSpinner() {
        binding.spnRefundReasons.setListeners { position ->
            if (position >= refundReasons.size) return@setListeners
            reason = refundReasons[position]
            // The "Outro" reason needs a written justification before the refund can be sent
            val isOther = reason.equals("Outro", true)
            // Clears any earlier justification when the reason changes. The button state is set
            // after the clear, so this rule decides it: "Outro" disables the button and shows the
            // field, while any other reason enables it and hides the field.
            binding.txtRefundJustify.editText.text.clear()
            binding.btnRefund.isEnabled = reason.isNotEmpty() && !isOther
            binding.txtRefundJustify.setHidden(!isOther)
        }
    }

    private fun setupKeyboardBehavior() {
        binding.layout_2.setOnClickListener {
            KeyboardHelper.dismiss(context, view)
        }

        // This fires on every layout pass, so each pass scrolls to the bottom and moves focus to
        // the justification field.
        binding.layoutTransactionRefund.viewTreeObserver.addOnGlobalLayoutListener {
            binding.scroll.smoothScrollTo(0, binding.scroll.height)
            binding.txtRefundJustify.requestFocus()
        }
    }

    private fun setupRefundButton() {
        binding.btnRefund.setOnClickListener {
            confirmRefund()
        }
    }

    private fun confirmRefund() {
        // Returns without asking when the fragment is no longer attached.
        val context = context ?: return
        val dialog = context.positiveNegativeAlert(
            null,
            getString(R.string.refund_transaction_question),
            null,
            getString(R.string.refund).capitalize(),
            getString(R.string.cancel).capitalize(),
            { refund() }
        )
        dialog?.show()
    }

    private fun refund() {
        val txt = binding.txtRefundJustify.editText.text
        // The justification is appended after a dash. For example, reason "Outro" with text "lost"
        // gives "Outro - lost", and empty text sends the reason alone.
        val justify = reason + (if (!txt.isNullOrEmpty()) " - ${binding.txtRefundJustify.editText.text}" else "")
        val token = PreferencesHelper.getToken(context)
        val content = RefundTransaction(transactionId, token, justify) ?: return
        // The outcome arrives through the refunded, error and tokenExpired observers.
        viewModel?.refundTransaction(content)
    }

    private fun setupWatcher() {
        // Enables the button only while the justification has text, which is how "Outro" becomes
        // sendable.
        txtWatcherJustify = Watch(binding.txtRefundJustify.editText) { s ->
            binding.btnRefund.isEnabled = s.isNotEmpty()
        }
    }

    private fun setupViewModel() {
        // Scopes the view model to this fragment. Without an activity it stays null, and every
        // later call on it is skipped.
        viewModel = activity?.application?.let {
            ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(it)).get(TransactionRefundVM::class.java)
        }

        // Requests the refund reasons; they arrive in the refundReasons observer.
        viewModel?.getRefundDetails()

        viewModel?.error?.observe(viewLifecycleOwner, Observer {
            progressDialog?.hide()
            // Dismissing the alert leaves the screen.
            showAlert(it) { router.goBack() }
        })

        viewModel?.hasConnectionError?.observe(viewLifecycleOwner, Observer {
            // A false value carries no event and is ignored, as in the refunded and tokenExpired
            // observers.
            if (!it) return@Observer
            progressDialog?.hide()
            showSnackAlert(APIError.Builder().setMessage(resources.getString(BaseR.string.no_internet_connection)).build()) { router.goBack() }
        })

        viewModel?.refundReasons?.observe(viewLifecycleOwner, Observer {
            progressDialog?.hide()
            refundReasons = it
            binding.spnRefundReasons.setItems(it)
        })

        viewModel?.refunded?.observe(viewLifecycleOwner, Observer {
            if (!it) return@Observer
            progressDialog?.hide()
            // A completed refund replaces this screen with the details of the same event and
            // transaction.
            router.showTransactionDetails(event, transactionId)
        })

        viewModel?.tokenExpired?.observe(viewLifecycleOwner, Observer {
            if (!it) return@Observer
            progressDialog?.hide()
            LogoutHandler.getInstance().logout(context, true, activity)
        })
    }

    private fun getData() {
        // Each missing argument ends the method early and leaves the remaining fields unassigned.
        event = arguments?.getParcelable("event") ?: return
        userTicket = arguments?.getParcelableArrayList<Ticket>("tickets") as List<Ticket>
        transactionId = arguments?.getString("transactionId") ?: return
        // Ticket-code visibility is decided from the event's staff data.
        permissions = UserPermissionHelper(context ?: return, event.staff)
    }

    private fun fillData() {
        adapter.loadItems(userTicket, permissions.canSeeTicketCode)
    }

    private fun showAlert(error: APIError, action: () -> Unit) {
        alert.simpleAlert(error.title, error.message, action = action).show()
    }

    private fun showSnackAlert(error: APIError, dismissed: () -> Unit) {
        // When the snackbar is dismissed, the dismissed callback runs; for a connection error it
        // navigates back.
        snackbarHelper.createCustomSnackbar(
            binding.layoutTransactionRefund,
            error.title,
            error.message,
            null,
            dismissed
        )?.show()
    }
}
