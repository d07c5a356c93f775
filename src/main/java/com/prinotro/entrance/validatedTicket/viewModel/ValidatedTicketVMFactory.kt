/*
 * Supplies ValidatedTicketVM to ViewModelProvider with the context, preferences, network helper,
 * repository and status API it needs.
 */
package com.prinotro.entrance.validatedTicket.viewModel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.prinotro.backstage.base.helpers.InternetHelper
import com.prinotro.backstage.base.util.PreferencesUser
import com.prinotro.entrance.model.repository.GuestRepository
import com.prinotro.entrance.model.repository.StatusAPI

class ValidatedTicketVMFactory(
    private val context: Context, private val preferencesUser: PreferencesUser,
    private val internetHelper: InternetHelper, private val guestRepository: GuestRepository,
    private val statusApi: StatusAPI
) : ViewModelProvider.Factory {

    /**
     * Always builds a ValidatedTicketVM, whatever modelClass asks for, and casts it to T without
     * checking.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return ValidatedTicketVM(context, preferencesUser, internetHelper, guestRepository, statusApi) as T
    }

}
