/*
 * Shows a ticket's validation, buyer and holder details under an event header built from the event
 * and session passed in the intent. The view model is assembled from the local guest database, a
 * status API, the stored user and an internet helper. onCreate fills the header, then observes the
 * live ticket row; each non-null emission asks the view model to rebuild three display groups,
 * each drawn by its own observer. The view model's services are finished in onDestroy before the
 * superclass teardown.
 */
package com.prinotro.entrance.validatedTicket.view

import android.os.Bundle
import androidx.activity.viewModels
import com.prinotro.backstage.base.ServiceManager
import com.prinotro.backstage.base.base.BaseActivity
import com.prinotro.backstage.base.helpers.FormatDate
import com.prinotro.backstage.base.helpers.InternetHelper
import com.prinotro.backstage.base.helpers.UserPermissionHelper
import com.prinotro.backstage.base.helpers.changeDateFormat
import com.prinotro.backstage.base.helpers.setupActivity
import com.prinotro.backstage.base.util.PreferencesHelper
import com.prinotro.database.event.entity.Event
import com.prinotro.database.event.entity.EventSession
import com.prinotro.design.helper.setInvisible
import com.prinotro.design.helper.setVisible
import com.prinotro.entrance.R
import com.prinotro.entrance.databinding.ActivityValidatedTicketBinding
import com.prinotro.entrance.model.EntranceDatabase
import com.prinotro.entrance.model.entity.Guest
import com.prinotro.entrance.model.repository.GuestRepository
import com.prinotro.entrance.model.repository.StatusAPI
import com.prinotro.entrance.validatedTicket.router.ValidatedTicketRouter
import com.prinotro.entrance.validatedTicket.viewModel.ValidatedTicketVM
import com.prinotro.entrance.validatedTicket.viewModel.ValidatedTicketVMFactory
import java.util.Locale

class ValidatedTicket : BaseActivity() {

    /**
     * Missing extras come back as null, and every use below handles that by returning early or
     * leaving views untouched.
     */
    private val session by lazy {
        intent.getParcelableExtra<EventSession>("session")
    }

    private val event by lazy {
        intent.getParcelableExtra<Event>("event")
    }

    private val ticket by lazy {
        intent.getParcelableExtra<Guest>("ticket")
    }

    private val binding by lazy { ActivityValidatedTicketBinding.inflate(layoutInflater) }

    private val router = ValidatedTicketRouter(this)

    /**
     * Lazy, so the event extra is first read here during setupTransactionButton; a null event
     * passes a null staff to the helper.
     */
    private val permissions by lazy {
        UserPermissionHelper(context = this, staff = event?.staff)
    }

    /**
     * The factory lambda runs only on the first access to viewModel, after the activity is
     * attached and can serve as the context for the database, API and preferences.
     */
    private val viewModel by viewModels<ValidatedTicketVM> {
        val database = EntranceDatabase.getDatabase(this)
        val repository = GuestRepository(
            guestDao = database.guestDao(),
            guestTypeDao = database.guestTypeDao()
        )
        val api = StatusAPI(
            context = this,
            service = ServiceManager.service.ticketStatus
        )

        val preferences = PreferencesHelper.getUser(this)
        val internetManager = InternetHelper(this)
        ValidatedTicketVMFactory(this, preferences, internetManager, repository, api)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The inflated root is handed over before any setup step, and those steps only write into
        // views of this same binding.
        setupActivity(binding.root)

        setupEventInfo()
        setupObservers()
        setupTransactionButton()

        binding.btnBack.setOnClickListener { router.goBack() }
    }

    override fun onDestroy() {
        // If the ticket extra was null, setupObservers never touched the view model, so this call
        // is its first access and creates it.
        viewModel.finishServices()
        super.onDestroy()
    }

    private fun setupEventInfo() {
        // If the event id, event name or session date is missing, both header texts stay unset
        // rather than being partly filled.
        val id = event?.id ?: return
        val name = event?.name ?: return
        val date = session?.dateTime ?: return
        val formattedDate = date.changeDateFormat(FormatDate.TIMESTAMP, FormatDate.DEFAULT_SEPARATOR)
        // With a formatted date D and a prefixed id P, the info line becomes "D - P".
        val infoText = listOf(formattedDate, getString(R.string.id_event_prefix, id)).joinToString(" - ")

        binding.txtEventTitle.text = name
        binding.txtEventInfo.text = infoText
    }

    private fun setupObservers() {
        val ticket = ticket ?: return

        // Every change to the stored guest row re-derives all three groups, so the screen follows
        // later updates.
        viewModel.getLiveTicket(ticket).observe(this) {
            // A ticket the server does not know (3026) is deleted, and the row then arrives empty.
            it ?: return@observe
            viewModel.getValidationGroupData(it)
            viewModel.getBuyerGroupData(it)
            viewModel.getHolderGroupData(it)
        }

        viewModel.validationGroupData.observe(this) {

            // decapitalize lower-cases only the first character, using the default locale, so the
            // relative time fits inside the sentence template.
            val formattedTime = getString(R.string.validated_time_ago, it.validationTimeCount.decapitalize(Locale.getDefault()))
            val validatedBy = getString(R.string.validated_by, it.validationOperator)

            with(binding) {
                progress.setInvisible(it.groupIsVisible)
                validationGroup.setVisible(it.groupIsVisible)

                txtValidationTimeCount.text = formattedTime
                txtValidationDateTime.text = it.validationDateTime
                txtValidationOperator.text = validatedBy
            }
        }

        viewModel.holderGroupData.observe(this) {
            binding.txtHolderName.setVisible(it.holderIsVisible)
            binding.txtHolderName.text = it.holderName
            binding.txtTicketCode.text = it.ticketCode
        }

        viewModel.buyerGroupData.observe(this) {

            with(binding) {
                buyerGroup.setVisible(it.groupIsVisible)

                txtBuyerName.text = it.buyerName
                txtBuyerEmail.text = it.buyerEmail
            }
        }
    }

    private fun setupTransactionButton() {
        // Only shown when the user may see transaction details and the ticket has a transaction
        val shouldShow = permissions.canSeeTransactionDetails &&
            !ticket?.transactionId.isNullOrEmpty()

        // Visibility is decided once in onCreate; later changes to permissions or the ticket do
        // not update it.
        binding.btnTransactionDetails.setVisible(shouldShow)
        // The handler re-reads both extras and ignores the click if either is null.
        binding.btnTransactionDetails.setOnClickListener {
            val event = event ?: return@setOnClickListener
            val id = ticket?.transactionId ?: return@setOnClickListener
            router.showTransactionDetails(event, id)
        }
    }
}
