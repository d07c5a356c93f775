/*
 * Callbacks the guest list sends to its host; each defaults to doing nothing, so implementers
 * override only what they need.
 */
package com.prinotro.entrance.ui.guestlist

import com.prinotro.entrance.model.entity.Guest

interface GuestListActions {

    fun openTransferHistory(guest: Guest) {}

    fun openTransactionDetails(guest: Guest) {}

    fun refreshList() {}

    fun onSelect(tickets: List<Guest>, id: Int) {}

    fun onBottomReached(id: Int) {}
}
