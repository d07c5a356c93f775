/*
 * Maps each screen route to the fully qualified class name of its activity, which is loaded by
 * reflection. Moving or renaming an activity means changing this string by hand, since the
 * compiler cannot check it.
 */
package com.prinotro.backstage.base.ui

import java.io.Serializable

enum class EventRoutes(val classRoute: String) : Serializable {
    POS("com.prinotro.pos.ui.ticketlist.TicketListActivity"),
    FLUTTER_POS("com.prinotro.pos.ui.payment.FlutterPOSPaymentActivity"),
    FLUTTER_POS_REFUND("com.prinotro.pos.ui.paymentError.FlutterPOSRefundActivity"),
    ENTRANCE("com.prinotro.entrance.ui.guestlist.GuestListActivity"),
    REPORT_SALES("com.prinotro.pos.ui.report.SalesReportActivity"),
    REPORT_TRANSACTIONS("com.prinotro.transaction.ui.ReportNavigationActivity"),
    REPORT_ENTRANCE("com.prinotro.entrance.ui.report.EntranceReportActivity"),
    REPORT_VISUALIZATION("com.prinotro.report.ui.VisitsReportNavigationActivity")
}
