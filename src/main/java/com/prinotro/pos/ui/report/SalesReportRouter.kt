/*
 * Opens the sales report detail screens, passing the event, session, currency and channel as
 * intent extras. setData must run before either goTo call, because openActivity reads the lateinit
 * ids.
 */
package com.prinotro.pos.ui.report

import android.content.Context
import android.content.Intent

class SalesReportRouter(val context: Context) {

    private lateinit var eventId: String
    private lateinit var sessionId: String
    private var eventCurrency: String? = null

    fun setData(eventId: String, sessionId: String, eventCurrency: String?) {
        this.eventId = eventId
        this.sessionId = sessionId
        this.eventCurrency = eventCurrency
    }

    fun goToChartDetails(channel: String) {
        openActivity("com.prinotro.pos.ui.report.SalesChartDetailsActivity", channel)
    }

    fun goToTicketByType(channel: String) {
        openActivity("com.prinotro.pos.ui.report.SalesByTicketTypeActivity", channel)
    }

    private fun openActivity(className: String, channel: String) {
        try {
            // The target is resolved by class name at run time; if it cannot be found, the
            // exception is printed and nothing opens.
            val intent = Intent(context, Class.forName(className))
            intent.putExtra("eventId", eventId)
            intent.putExtra("eventCurrency", eventCurrency)
            intent.putExtra("sessionId", sessionId)
            intent.putExtra("channel", channel)
            // If that activity is already on top of the stack, it is reused rather than stacked
            // again.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }
    }
}
