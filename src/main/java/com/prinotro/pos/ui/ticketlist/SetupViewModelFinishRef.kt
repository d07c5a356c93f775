/*
 * Wraps a TicketListActivity receiver as a no-argument callable that finishes that activity; any
 * other receiver makes the cast in invoke throw.
 */
package com.prinotro.pos.ui.ticketlist

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to TicketListActivity.finish
internal class SetupViewModelFinishRef(receiver: Any?) : FunctionReferenceImpl(
    0, receiver, TicketListActivity::class.java, "finish", "finish()V", 0
), Function0<Any?> {
    override fun invoke() {
        (receiver as TicketListActivity).finish()
    }
}
