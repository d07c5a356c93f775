/*
 * Shared constants for the transactions module: the app ids that BuyChannel matches against,
 * argument keys, the Flutter channel name and route, report period lengths in days, and display
 * defaults.
 */
package com.prinotro.transaction.helpers

const val APP_IOS_ID = 1008770

const val APP_ANDROID_ID = 6894871

const val POS_ID = 11611609

const val POS_FREEPASS_ID = 11611611

const val EMBEDDED_STORE_ID = 1008769

const val EVENT_KEY = "event"

const val TICKETS_KEY = "tickets"

const val TRANSACTION_KEY = "transaction"

const val FLUTTER_TRANSACTIONS_CHANNEL = "backstage.flutter/transactions"

const val STATUS_TO_FILTER_KEY = "statusToFilter"

const val TICKET_ID_KEY = "ticketId"

const val TICKET_CODE_KEY = "ticketCode"

const val TRANSACTIONS_MODULE_ROUTE = "/transactions"

const val REPORT_PERIOD_ONE_DAY = 1

const val REPORT_PERIOD_SEVEN_DAY = 7

const val REPORT_PERIOD_FIFTEEN_DAY = 15

const val REPORT_PERIOD_THIRDY_DAY = 30

const val EMPTY_STRING = ""

/**
 * The default country code for formatToPhone.
 */
const val LOCALE_DEFAULT_KEY = "BR"

/**
 * The Portuguese label for the "other" refund reason.
 */
const val REFUND_REASON_OTHER = "Outro"

const val SEPARATOR = " - "

const val IMAGE_BLUR_RADIUS = 15
