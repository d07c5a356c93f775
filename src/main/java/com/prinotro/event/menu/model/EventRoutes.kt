/*
 * Maps each menu destination to the fully qualified class name of the activity that opens it;
 * MenuRouter resolves these names at runtime with Class.forName instead of using direct class
 * references.
 */
package com.prinotro.event.menu.model

import java.io.Serializable

/**
 * Serializable so a route can travel as an intent extra, as MenuRouter.showSessions does.
 */
enum class EventRoutes(val classRoute: String) : Serializable {
    POS("com.prinotro.pos.ui.ticketlist.TicketListActivity"),
    ENTRANCE("com.prinotro.entrance.ui.guestlist.GuestListActivity"),
    TRANSACTIONS("com.prinotro.transaction.ui.MainNavigationActivity"),
    CONFIG_TRANSFER("com.prinotro.event.settings.view.SettingsFlutterActivity"),
    REPORT_SALES("com.prinotro.pos.ui.report.SalesReportActivity"),
    REPORT_TRANSACTIONS("com.prinotro.transaction.ui.ReportNavigationActivity"),
    REPORT_ENTRANCE("com.prinotro.entrance.ui.report.EntranceReportActivity"),
    ONLINE_REPORT_ENTRANCE("com.prinotro.entrance.ui.report.OnlineEntranceReportActivity"),
    REPORT_VISUALIZATION("com.prinotro.report.ui.VisitsReportNavigationActivity"),
}
