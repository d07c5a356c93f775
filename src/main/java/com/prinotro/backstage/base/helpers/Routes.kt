/*
 * Fully qualified class names and support URLs kept as plain string constants, grouped by package
 * prefix (pos, entrance, transaction, history, profile). Because they are strings, renaming or
 * moving a target class is not caught at compile time, and each value must match the real class
 * name exactly.
 */
package com.prinotro.backstage.base.helpers

const val CLASS_FLUTTER_POS_PAYMENT = "com.prinotro.pos.ui.payment.FlutterPOSPaymentActivity"
const val CLASS_FLUTTER_POS_REFUND = "com.prinotro.pos.ui.paymentError.FlutterPOSRefundActivity"
const val CLASS_FLUTTER_MAIN = "com.prinotro.backstage.base.ui.FlutterMainActivity"
const val CLASS_LOGIN = "com.prinotro.auth.LoginActivityFlutter"
const val CLASS_COMPANY = "com.prinotro.auth.company.view.CompanyActivity"
const val CLASS_HOST_NAVIGATION = "com.prinotro.backstage.HostActivity"
/**
 * An alias, not a separate class. It resolves to the same string as CLASS_HOST_NAVIGATION.
 */
const val CLASS_EVENT_LIST = CLASS_HOST_NAVIGATION

const val CLASS_EVENT_SESSIONS = "com.prinotro.event.sessions.view.SessionsActivity"
const val CLASS_EVENT_OPTIONS = "com.prinotro.event.menu.view.MenuActivity"
const val CLASS_EVENT_SETTINGS = "com.prinotro.event.settings.view.SettingsFlutterActivity"
const val CLASS_SESSIONS_CALENDAR = "com.prinotro.pos.ui.sessionsCalendar.SessionsCalendarActivity"

const val CLASS_BUYER = "com.prinotro.pos.ui.buyer.BuyerActivity"
const val CLASS_TICKET_LIST = "com.prinotro.pos.ui.ticketlist.TicketListActivity"
const val CLASS_REVIEW = "com.prinotro.pos.ui.review.ReviewActivity"
const val CLASS_PAYMENT = "com.prinotro.pos.ui.payment.PaymentActivity"
const val CLASS_PAYMENT_ERROR = "com.prinotro.pos.ui.paymentError.PaymentErrorActivity"
const val CLASS_CONFIRMATION = "com.prinotro.pos.ui.confirmation.ConfirmationActivity"
const val CLASS_SALES_REPORT = "com.prinotro.pos.ui.report.SalesReportActivity"
const val CLASS_EVENT_INFO = "com.prinotro.pos.ui.ticketlist.EventInfoActivity"
const val CLASS_PRINTER_LIST = "com.prinotro.pos.ui.printer.PrinterListActivity"

const val CLASS_GUEST_LIST = "com.prinotro.entrance.ui.guestlist.GuestListActivity"
const val CLASS_SCANNER = "com.prinotro.entrance.ui.scanner.ScannerActivity"
/**
 * Unlike its neighbours, this string has no Activity suffix. It must stay equal to the class's
 * actual name.
 */
const val CLASS_VALIDATED_TICKET = "com.prinotro.entrance.validatedTicket.view.ValidatedTicket"
const val CLASS_ENTRANCE_REPORT = "com.prinotro.entrance.ui.report.EntranceReportActivity"

/**
 * The online report and its filter sit in different subpackages of the entrance module.
 */
const val CLASS_ONLINE_ENTRANCE_REPORT = "com.prinotro.entrance.ui.report.OnlineEntranceReportActivity"
const val CLASS_ONLINE_ENTRANCE_REPORT_FILTER = "com.prinotro.entrance.ui.filter.EntranceReportFilterActivity"
const val CLASS_TRANSACTION_LIST = "com.prinotro.transaction.ui.MainNavigationActivity"
const val CLASS_TRANSACTIONS_REPORT = "com.prinotro.transaction.ui.ReportNavigationActivity"
const val CLASS_TRANSACTION = "com.prinotro.transaction.ui.DetailsNavigationActivity"

const val CLASS_VISITS_REPORT = "com.prinotro.report.ui.VisitsReportNavigationActivity"

const val CLASS_CHECKIN_HISTORY = "com.prinotro.history.ui.checkin.CheckinHistoryActivity"
const val CLASS_TRANSFER_HISTORY = "com.prinotro.history.ui.transfer.TransferHistoryActivity"

const val CLASS_OTP = "com.prinotro.profile.otp.view.OTPActivity"
const val CLASS_POS_TRANSACTIONS = "com.prinotro.profile.posTransactions.list.view.PosTransactionListActivity"

const val CLASS_EDIT_PRODUCER_INFO = "com.prinotro.profile.userData.view.ProducerDataActivity"
const val CLASS_EDIT_POS_INFO = "com.prinotro.profile.userData.view.PosDataActivity"

/**
 * Two plain link strings on the same host. The second adds a deeper path; nothing here validates
 * or parses either one.
 */
const val SUPPORT_LINK = "https://helpdesk.example/"
const val SUPPORT_LINK_ES = "https://helpdesk.example/support/solutions/es"
