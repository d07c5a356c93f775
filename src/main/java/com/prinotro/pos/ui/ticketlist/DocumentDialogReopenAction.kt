package com.prinotro.pos.ui.ticketlist

// Clears the customer info and shows the document dialog again
internal class DocumentDialogReopenAction(private val activity: TicketListActivity) : Function0<Unit> {
    /**
     * Resets the flag and customer info before the dialog is shown again.
     */
    override fun invoke() {
        activity.documentDialogWasOpened = false
        activity.viewModel.clearCustomerInfo()
        activity.showDocumentDialog()
    }
}
