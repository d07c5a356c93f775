/*
 * Shows one transaction's payment, event, customer, refund and decline details, plus its tickets
 * in a list. On every resume, getData reads the event and transaction id from the host activity's
 * intent or the fragment arguments and builds the permission helper from the event staff. It then
 * asks the view model for details and cart, and meanwhile draws any transaction passed in the
 * arguments. LiveData observers registered in onViewCreated store each result in
 * transactionDetails or cart and redraw from those fields and permissions. Details and cart errors
 * show an alert whose action leaves the screen through the router, and their third callback logs
 * the user out.
 */
package com.prinotro.transaction.ui.details

import android.app.AlertDialog
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.prinotro.backstage.base.R as BaseR
import com.prinotro.backstage.base.helpers.AlertHelper
import com.prinotro.backstage.base.helpers.FormatDate
import com.prinotro.backstage.base.helpers.UserPermissionHelper
import com.prinotro.backstage.base.helpers.changeDateFormat
import com.prinotro.backstage.base.helpers.defineTopPadding
import com.prinotro.backstage.base.util.AlertBuilder
import com.prinotro.backstage.base.util.KeyboardHelper
import com.prinotro.backstage.base.util.LogoutHandler
import com.prinotro.backstage.base.util.PreferencesHelper
import com.prinotro.backstage.base.util.ProgressDialog
import com.prinotro.backstage.base.util.ResourcesHelper
import com.prinotro.database.event.entity.Event
import com.prinotro.sdk.errors.APIError
import com.prinotro.sdk.model.request.TransactionDetails
import com.prinotro.transaction.R
import com.prinotro.transaction.databinding.FragmentTransactionDetailsBinding
import com.prinotro.transaction.helpers.TransactionPaymentType
import com.prinotro.transaction.helpers.TransactionStatus
import com.prinotro.transaction.helpers.formatToPhone
import com.prinotro.transaction.helpers.setHidden
import com.prinotro.transaction.helpers.setVisible
import com.prinotro.transaction.model.data.Transaction
import com.prinotro.transaction.model.data.TransactionCart
import com.prinotro.transaction.router.TransactionDetailsRouter
import com.prinotro.transaction.viewModel.TransactionDetailsVM
import java.text.MessageFormat

class TransactionDetailsFragment : Fragment() {

    private var _binding: FragmentTransactionDetailsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; after _binding is cleared, the !! throws,
     * which is why observers are bound to viewLifecycleOwner.
     */
    private val binding get() = _binding!!

    private var alertDialog: AlertDialog? = null
    private var progressDialog: ProgressDialog? = null
    private var permissions: UserPermissionHelper? = null
    private lateinit var router: TransactionDetailsRouter
    private var viewModel: TransactionDetailsVM? = null

    private lateinit var alertHelper: AlertHelper
    /**
     * Created once per fragment instance, so it outlives each view; onDestroyView detaches it from
     * the RecyclerView. The first lambda receives a ticket code for check-in history, the second a
     * ticket id for transfer history.
     */
    private val adapter = TransactionDetailsAdapter(
        { onEntranceHistorySelected(it) },
        { onTransferHistorySelected(it) }
    )

    private var event: Event? = null
    /**
     * Seeded from the "transaction" argument in getData and replaced by every details result; the
     * userData observer also writes the customer into it.
     */
    private var transactionDetails: Transaction? = null
    private var cart: TransactionCart? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTransactionDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.layoutTransactionDetails.defineTopPadding(binding.layoutHeader)
        router = TransactionDetailsRouter(this)
        alertHelper = AlertHelper(requireContext())
        alertDialog = AlertBuilder(context).create()
        // The progress dialog wraps the same dialog instance created on the previous line.
        progressDialog = ProgressDialog(alertDialog)
        hideKeyboard()
        setupRecycler()
        // Runs after router and alertHelper are set, because the observers and request callbacks
        // use them; getData follows later in onResume.
        setupViewModel()
    }

    override fun onDestroyView() {
        binding.transactiondetailsRecycler.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Data is fetched again on every resume, so coming back to this screen refetches details
        // and cart.
        getData()
    }

    private fun hideKeyboard() {
        KeyboardHelper.dismiss(context, binding.layoutTransactionDetails)
    }

    private fun setupRecycler() {
        binding.transactiondetailsRecycler.adapter = adapter
    }

    private fun setupViewModel() {
        // Stays null when the fragment has no activity, and then every later viewModel call is
        // skipped through the safe calls.
        viewModel = activity?.application?.let {
            ViewModelProvider(
                this,
                ViewModelProvider.AndroidViewModelFactory(it)
            ).get(TransactionDetailsVM::class.java)
        }

        // Hidden by whichever of the details or cart results arrives first, or by finish.
        progressDialog?.show()

        viewModel?.details?.observe(viewLifecycleOwner) { transaction ->
            progressDialog?.hide()
            transactionDetails = transaction
            fillData()
        }

        viewModel?.cart?.observe(viewLifecycleOwner) { transactionCart ->
            progressDialog?.hide()
            cart = transactionCart
            fillCartData()
        }

        // Copying the fetched user into the transaction lets later redraws find the phone data
        // without fetching again. If transactionDetails is null the write is skipped, customer is
        // null, and name and email are cleared.
        viewModel?.userData?.observe(viewLifecycleOwner) { user ->
            transactionDetails?.customer = user
            val customer = transactionDetails?.customer
            binding.includeUserLayout.txtUserName.text = customer?.name
            binding.includeUserLayout.txtUserEmail.text = customer?.email
            setUserPhone(customer?.ddi, customer?.phone)
        }
    }

    private fun getData() {
        // The activity intent takes precedence over the fragment arguments
        val eventParam: Event? = activity?.intent?.getParcelableExtra("event")
            ?: arguments?.getParcelable("event")
        if (eventParam != null) {
            event = eventParam
        } else {
            finish()
            return
        }

        val idParam = activity?.intent?.getStringExtra("transactionId")
            ?: arguments?.getString("transactionId")
        if (idParam == null) {
            finish()
            return
        }

        // Without a context the screen closes before any request, so the observers never run with
        // null permissions from this path.
        permissions = context?.let { UserPermissionHelper(it, event?.staff) } ?: run {
            finish()
            return
        }

        // Only the arguments are checked here, not the intent; without a transaction, each fill
        // step returns early on its null fields.
        transactionDetails = arguments?.getParcelable("transaction")

        getDetails(idParam)
        getCart(idParam)
        // Draws the argument transaction right away; the observers redraw when the view model
        // delivers details or cart.
        fillData()
    }

    /**
     * setStatus must run before setDeclinedInfos: setStatus shows the declined layout for DECLINED
     * or ERROR, then setDeclinedInfos hides it again when there is no declined data. Reversed, an
     * empty declined layout would stay visible.
     */
    private fun fillData(){
        setStatus()
        setRefundInfos()
        setDeclinedInfos()
        setPaymentInfos()
        setEventInfos()
        setUserInfos()
        setBuyChannel()
        setPaymentTax()
        setRefundButton()
    }

    private fun setRefundButton() {
        val status = transactionDetails?.status ?: return
        val hasPermission = permissions?.canRefundTransactions ?: false
        val isOffline = transactionDetails?.saleChannel == "offline"
        val canRefund = status == TransactionStatus.APPROVED || status == TransactionStatus.AUTHORIZED

        // All three must hold. For example, an approved online sale with permission leaves the
        // button hidden and gets no listener. Once attached, the listener stays for this view.
        if(hasPermission && isOffline && canRefund){
            setupRefundButtonAction()
        }
        binding.btnDetailsRefund.setVisible(isOffline && hasPermission && canRefund)
    }

    private fun setupRefundButtonAction() {
        binding.btnDetailsRefund.setOnClickListener {
            // Read at click time, so a later details result changes which id is refunded.
            val id = transactionDetails?.transactionId ?: return@setOnClickListener
            val tickets = cart?.tickets.orEmpty()
            router.showRefund(event, id, tickets)
        }
    }

    private fun fillCartData() {
        // The list is updated only when the cart has both a status and tickets; missing
        // permissions count as false for every column.
        val status = cart?.status ?: return
        val tickets = cart?.tickets ?: return

        val canSeeTicketCode = permissions?.canSeeTicketCode ?: false
        val canSeeCheckinHistory = permissions?.canSeeCheckinHistory ?: false
        val canSeeTransferHistory = permissions?.canSeeTransferHistory ?: false

        adapter.loadItems(
            status,
            tickets,
            canSeeTicketCode,
            canSeeCheckinHistory,
            canSeeTransferHistory
        )
    }

    private fun onTransferHistorySelected(ticketId: String) {
        router.showTransferHistory(ticketId)
    }

    private fun onEntranceHistorySelected(ticketCode: String) {
        router.showCheckinHistory(ticketCode)
    }

    private fun getDetails(id: String) {
        val request = setRequest(id)

        // Callbacks in order: API error shows an alert that then closes; no connection; and a case
        // that logs the user out.
        viewModel?.getDetails(request,
            { error -> this.showAlert(error) { this.finish() } },
            { this.showNoConnectionAlert() },
            { LogoutHandler.getInstance().logout(context, true, activity) }
        )
    }

    private fun getCart(id: String) {
        val request = setRequest(id)

        viewModel?.getTransactionCart(request,
            { error -> this.showAlert(error) { this.finish() } },
            { this.showNoConnectionAlert() },
            { LogoutHandler.getInstance().logout(context, true, activity) }
        )
    }

    private fun setRequest(id: String): TransactionDetails {
        // The token is read from preferences on every request, so details and cart each carry the
        // current one.
        val token = PreferencesHelper.getToken(context)
        return TransactionDetails(id, token)
    }

    internal fun finish() {
        // Hides the progress dialog first so it is not left showing over the screen the router
        // returns to.
        progressDialog?.hide()
        router.goBack()
    }

    private fun showNoConnectionAlert() {
        val error = APIError.Builder()
            .setMessage(resources.getString(BaseR.string.no_internet_connection))
            .build()

        // A no-connection failure is wrapped as an APIError carrying only a message and, like
        // other request errors, passes finish as the alert action.
        return this.showAlert(error) { this.finish() }
    }

    /**
     * With no function, as in getUserData failures, the alert is shown without leaving the screen.
     */
    private fun showAlert(error: APIError, function: (() -> Unit)? = null) {
        alertHelper.simpleAlert(error.title, error.message, action = function).show()
    }

    private fun setStatus() {
        val status = transactionDetails?.status ?: return

        val color = ResourcesHelper(context).getColorHelper(status.getColor())
        // SRC_ATOP tints the label background with the status color while keeping the drawable's
        // shape.
        binding.includePaymentLayout.txtStatusName.background.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        binding.includePaymentLayout.txtStatusName.text = getString(status.getString())

        binding.layoutTransactionDetails.setVisible()

        // The refund layout shows only for REFUND; the declined layout shows for DECLINED or
        // ERROR.
        binding.includeRefundLayout.root.setHidden(status != TransactionStatus.REFUND)

        val isDeclined = status == TransactionStatus.DECLINED || status == TransactionStatus.ERROR
        binding.includeDeclinedLayout.root.setHidden(!isDeclined)
    }

    private fun setPaymentInfos(){
        // If any of type, id or total is missing, the whole payment section is left as it was,
        // including the payment type text and view visibility.
        val paymentType = transactionDetails?.paymentType ?: return
        val transactionId = transactionDetails?.transactionId ?: return
        val totalPaid = transactionDetails?.totalPaid ?: return
        val drawableHelper = ResourcesHelper(context).getDrawableHelper(paymentType.getDrawable())

        binding.includePaymentLayout.txtTransactionId.text = transactionId
        // totalPaid is already formatted with the currency symbol.
        binding.includePaymentLayout.txtTotal.text = totalPaid
        binding.includePaymentLayout.imgPaymentDetails.setImageDrawable(drawableHelper)

        setPaymentTypeText()
        setPaymentViews()
    }

    private fun setBuyChannel() {

        val operator = transactionDetails?.operator ?: return
        val channel = transactionDetails?.channel ?: return

        // An operator with a non-empty id shows its name and email; otherwise the label reads
        // "others" with the channel text. Both operator and channel must be present, even though
        // each branch uses only one.
        if (!operator.id.isNullOrEmpty()) {
            binding.includePaymentLayout.txtBuyChannel.text = operator.name
            binding.includePaymentLayout.txtBuyChannelDetails.text = operator.email
        } else {
            binding.includePaymentLayout.txtBuyChannel.text = getString(R.string.others)
            binding.includePaymentLayout.txtBuyChannelDetails.text = getString(channel.string)
        }
    }

    private fun setPaymentTypeText(){
        val paymentType = transactionDetails?.paymentType ?: return

        // Non-card payments keep this capitalized type name; for cards it is replaced below,
        // unless installments or last digits are missing.
        binding.includePaymentLayout.txtPaymentDetails.text = getString(paymentType.getString()).capitalize()

        if (!TransactionPaymentType.paidWithCard(paymentType)) {
            return
        }

        val installments = transactionDetails?.paymentInstallments ?: return
        val lastDigits = transactionDetails?.paymentCardLastDigits ?: return

        val cardAmount = MessageFormat.format(
            getString(R.string.payment_details_plural),
            installments
        )

        val paymentTypeString = getString(paymentType.getString()).toLowerCase()
        val cardMessage = getString(R.string.payment_details_card_info)
        // Format arguments in order: the installment text, the lowercased payment type name, then
        // the card's last digits.
        val text = String.format(cardMessage, cardAmount, paymentTypeString, lastDigits)

        binding.includePaymentLayout.txtPaymentDetails.text = text
    }

    private fun setPaymentViews() {
        // A cancelled transaction hides the payment method title, text and icon.
        val isCancelled = transactionDetails?.status == TransactionStatus.CANCELLED

        binding.includePaymentLayout.txtPaymentDetailsTitle.setHidden(isCancelled)
        binding.includePaymentLayout.txtPaymentDetails.setHidden(isCancelled)
        binding.includePaymentLayout.imgPaymentDetails.setHidden(isCancelled)
    }

    private fun setEventInfos(){
        val event = transactionDetails?.event
        // A missing creation date is still passed through changeDateFormat, while a missing event
        // date leaves the session text null.
        val date = transactionDetails?.creationDate ?: ""

        binding.includeEventLayout.txtEventName.text = event?.name
        binding.includeEventLayout.txtSession.text = event?.date?.let {
            it.changeDateFormat(
                FormatDate.TIMESTAMP,
                FormatDate.SMALL_DEFAULT
            )
        }
        binding.includeEventLayout.txtAcquisitionDate.text = date.changeDateFormat(
            FormatDate.TIMESTAMP,
            FormatDate.SMALL_DEFAULT
        )
    }

    private fun setPaymentTax() {
        val details = transactionDetails ?: return
        // taxToCustomer true shows the consumer label; false shows the organizer label.
        val text = if (details.taxToCustomer) R.string.consumer else R.string.organizer
        binding.includeEventLayout.txtPaymentTax.text = getString(text)
    }

    private fun setUserInfos(){
        val customer = transactionDetails?.customer
        binding.includeUserLayout.txtUserName.text = customer?.name
        binding.includeUserLayout.txtUserEmail.text = customer?.email

        // If either the dialing code or the phone is missing, the user is fetched instead. The
        // userData observer then shows the fetched customer.
        if (customer?.ddi.isNullOrEmpty() || customer?.phone.isNullOrEmpty()) {
            // With no customer id nothing is fetched, and the phone rows keep whatever visibility
            // and text they already had.
            getUserData(customer?.id)
            return
        }

        setUserPhone(customer?.ddi, customer?.phone)
    }

    private fun getUserData(id: String?) {
        id ?: return
        viewModel?.getUserData(id) { error ->
            this@TransactionDetailsFragment.showAlert(error)
        }
    }

    /**
     * Text is set even when the rows are hidden. For example, ddi "1" and phone "5551234" give "+1
     * 5551234", while ddi "55" first applies formatToPhone to the number.
     */
    private fun setUserPhone(ddi: String? = "", phone: String? = "") {
        val isPhoneEmpty = phone.isNullOrEmpty()
        binding.includeUserLayout.txtUserPhoneTitle.setHidden(isPhoneEmpty)
        binding.includeUserLayout.txtUserPhone.setHidden(isPhoneEmpty)

        // Only Brazilian numbers (dialing code 55) get the local phone mask
        val formatedPhone = if (ddi == "55") {
            phone?.formatToPhone()
        } else {
            phone
        }

        binding.includeUserLayout.txtUserPhone.text = String.format("+%s %s", ddi, formatedPhone)
    }

    private fun setRefundInfos() {
        // Without refund data the fields are left untouched; the layout's visibility comes from
        // setStatus.
        val refund = transactionDetails?.refund ?: return

        binding.includeRefundLayout.txtOperatorName.text = refund.operatorName
        binding.includeRefundLayout.txtOperatorEmail.text = refund.operatorEmail
        binding.includeRefundLayout.txtRefundReason.text = refund.reason
        binding.includeRefundLayout.txtRefundDate.text = refund.date?.let {
            it.changeDateFormat(
                FormatDate.TIMESTAMP,
                FormatDate.SMALL_DEFAULT
            )
        }
    }

    private fun setDeclinedInfos() {
        val declined = transactionDetails?.declined

        if (declined != null) {
            binding.includeDeclinedLayout.txtDeclinedBy.text = declined.declinedBy
            binding.includeDeclinedLayout.txtDeclinedReason.text = declined.reason
        } else {
            // Overrides setStatus, so a DECLINED or ERROR transaction without declined data shows
            // no declined section.
            binding.includeDeclinedLayout.root.setHidden(true)
        }
    }
}
