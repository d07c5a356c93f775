/*
 * Holds shared compile-time values: string keys and identifiers for sessions, dates, channels,
 * events and currency, a ticket cap of 600, the two chart modes (tickets 0, revenue 1), fully
 * qualified class names as strings, and a flavor name.
 */
package com.prinotro.pos.helpers

const val CALENDAR_SESSIONS_KEY = "sessions"
const val CALENDAR_SELECTED_DATE_KEY = "selectedDate"
const val ALL_SESSIONS_ID = "allSessions"
const val CHANNEL_KEY = "channel"
const val CHANNEL_ALL_ID = "todas"
const val CHANNEL_ONLINE_ID = "online"
const val CHANNEL_OFFLINE_ID = "offline"
const val MAX_TICKETS_ON_SALE = 600
const val EVENT_ID_KEY = "eventId"
const val CHART_REVENUE_MODE = 1
const val CHART_TICKETS_MODE = 0
const val SESSION_ID_KEY = "sessionId"
const val EVENT_CURRENCY_KEY = "eventCurrency"
const val FILTERED_DATE_KEY = "date"
const val CLASS_CHART_DETAILS = "com.prinotro.pos.ui.report.SalesChartDetailsActivity"
const val CLASS_TICKET_BY_TYPE = "com.prinotro.pos.ui.report.SalesByTicketTypeActivity"
const val PAGSEGURO_FLAVOR = "pagseguro"
