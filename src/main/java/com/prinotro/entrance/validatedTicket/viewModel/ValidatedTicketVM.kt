/*
 * Builds the ticket-detail screen state from a Guest and publishes it as three LiveData groups:
 * validation, buyer and holder. When the local record has no operator name or no check-in time, it
 * waits for network updates and, while online, asks StatusAPI for the ticket's status. A validated
 * reply is saved through GuestRepository, and a not-found reply deletes the local ticket. The
 * network listener stays registered until finishServices is called.
 */
package com.prinotro.entrance.validatedTicket.viewModel

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.prinotro.backstage.base.helpers.FormatDate
import com.prinotro.backstage.base.helpers.InternetHelper
import com.prinotro.backstage.base.helpers.formatTo
import com.prinotro.backstage.base.helpers.untilNowString
import com.prinotro.backstage.base.util.PreferencesUser
import com.prinotro.entrance.model.entity.Guest
import com.prinotro.entrance.model.repository.GuestRepository
import com.prinotro.entrance.model.repository.StatusAPI
import com.prinotro.entrance.validatedTicket.model.ValidatedTicket
import com.prinotro.sdk.model.response.CheckinStatusJSON

import java.util.Date

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ValidatedTicketVM(private val context: Context,
                        private val preferencesUser: PreferencesUser,
                        private val internetHelper: InternetHelper,
                        private val guestRepository: GuestRepository,
                        private val statusApi: StatusAPI) : ViewModel() {

    var validationGroupData = MutableLiveData<ValidatedTicket.ValidationGroup>()
    var buyerGroupData = MutableLiveData<ValidatedTicket.BuyerGroup>()
    var holderGroupData = MutableLiveData<ValidatedTicket.HolderGroup>()


    /**
     * An empty operator name marks the local validation data as incomplete, so nothing is posted
     * here and the online check is started instead; postValue lets every group be published from
     * any thread.
     */
    fun getValidationGroupData(ticket: Guest) {
        if (ticket.operatorName.isEmpty()) {
            tryOnlineDataValidation(ticket)
            return
        }

        val lastCheckinTimestamp = ticket.lastCheckinTimestamp
        val lastCheckinDate = Date(lastCheckinTimestamp).formatTo(FormatDate.LARGE)

        ValidatedTicket.ValidationGroup(
                true,
                lastCheckinTimestamp.untilNowString(context),
                lastCheckinDate,
                ticket.operatorName
        ).let {
            validationGroupData.postValue(it)
        }
    }

    fun getBuyerGroupData(ticket: Guest) {
        // Email counts as present only for non-external tickets with a non-empty address.
        val hasEmail = !ticket.external && ticket.buyerEmail.isNotEmpty()
        ValidatedTicket.BuyerGroup(hasEmail, ticket.buyerName, ticket.buyerEmail).let {
            buyerGroupData.postValue(it)
        }
    }

    fun getHolderGroupData(ticket: Guest) {
        val hasEmail = !ticket.external && ticket.holderEmail.isNotEmpty()
        // hasEmail comes from holderEmail, but the group carries the ticket code in place of the
        // email.
        ValidatedTicket.HolderGroup(hasEmail, ticket.holderName, ticket.ticketCode).let {
            holderGroupData.postValue(it)
        }
    }

    /**
     * Returns the repository's stream for this ticket and starts the online status check alongside
     * it.
     */
    fun getLiveTicket(ticket: Guest) : LiveData<Guest> {
        val liveTicket = guestRepository.getLiveTicket(ticket)
        tryOnlineDataValidation(ticket)
        return liveTicket
    }

    // Queries the server only when online and the local validation data is missing or incomplete
    private fun checkOnlineStatus(
        vm: ValidatedTicketVM, guest: Guest,
        isOnline: Boolean, ticketWasValidated: Boolean, operatorIsEmpty: Boolean
    ) {
        // Example: a timestamp of 0 means the ticket was never validated, so it queries; a
        // non-zero timestamp with an operator name skips the query.
        if (isOnline && (!ticketWasValidated || operatorIsEmpty)) {
            vm.getTicketStatusInfo(guest)
        }
    }

    private fun tryOnlineDataValidation(ticket: Guest) {
        // Both flags are read once, here; later listener callbacks reuse these values instead of
        // re-reading the ticket, so each online notification repeats the query.
        val ticketWasValidated = ticket.lastCheckinTimestamp != 0L
        val operatorIsEmpty = ticket.operatorName.isEmpty()

        internetHelper.setupNetworkListener { isOnline ->
            checkOnlineStatus(
                this,
                ticket,
                isOnline,
                ticketWasValidated,
                operatorIsEmpty
            )
        }
    }

    private fun getTicketStatusInfo(ticket: Guest) {
        statusApi.getStatus(ticket.ticketCode, ticket.sessionId,
                preferencesUser.userToken, object: StatusAPI.Callback {
            // onValid and onTimeout leave local data unchanged.
            override fun onValid() {
            }

            override fun onValidated(status: CheckinStatusJSON) {
                saveInfo(ticket, status)
            }

            override fun onNotFound() {
                deleteNotFoundTicket(ticket)
            }

            override fun onTimeout() {
            }
        })
    }

    /**
     * Launched in viewModelScope, so the write is cancelled if the ViewModel is cleared first.
     */
    private fun saveInfo(ticket: Guest, status: CheckinStatusJSON) = viewModelScope.launch {
        guestRepository.updateValidationInfo(ticket, status)
    }

    private fun deleteNotFoundTicket(ticket: Guest) = viewModelScope.launch {
        guestRepository.delete(ticket)
    }

    fun finishServices() {
        internetHelper.unregisterNetworkCallback()
    }

}
