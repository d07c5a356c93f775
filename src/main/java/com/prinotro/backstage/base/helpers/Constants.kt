/*
 * Holds the string constants the app shares: the name of a Flutter platform channel, a set of
 * method names, keys grouped as extras, an empty string and a label for a POS transaction with no
 * known value. Each one is a compile-time constant, so its value is inlined wherever it is read.
 */
package com.prinotro.backstage.base.helpers

//Flutter
const val FLUTTER_MAIN_CHANNEL = "backstage.flutter/main"

//Methods
const val OPEN_VISITS_REPORT = "openVisitsReport"
const val OPEN_ENTRANCE_REPORT = "openEntranceReport"
const val OPEN_SALES_REPORT = "openSalesReport"
const val OPEN_TRANSACTION_REPORT = "openTransactionReport"
const val OPEN_ENTRANCE = "openEntrance"
const val UPDATE_AUTH_TOKEN_METHOD = "updateAuthToken"
const val LOG_ERROR_METHOD = "logError"
const val SEND_USER_DATA_METHOD = "sendUserData"
/**
 * The value reads updateUserInfo, although the constant is named for user data.
 */
const val UPDATE_USER_DATA_METHOD = "updateUserInfo"
const val OPEN_HELP_METHOD = "openHelp"
const val LOGOUT_METHOD = "logout"
const val CAN_NATIVE_BACK_METHOD = "canNativeBack"
/**
 * The value is popPage, which differs from the constant's name.
 */
const val CLOSE_PAGE_METHOD = "popPage"
const val SEND_NEW_PICTURE_METHOD = "sendNewPicture"
const val BACK_TO_HOME_METHOD = "backToHome"
const val PRINT_CASH_CLOSING_METHOD = "printCashClosing"
const val OPEN_PRE_VALIDATION = "openPreValidation"
const val SAVE_TRANSACTION_METHOD = "saveTransaction"
/**
 * The name speaks of sending, while the value is getNativeAppLanguage.
 */
const val SEND_APP_LANGUAGE_METHOD = "getNativeAppLanguage"
const val CHANGE_APP_LANGUAGE_METHOD = "changeAppLanguage"
const val GET_USER_DATA_METHOD = "getUserInfo"
const val POS_SELL_METHOD = "posSell"
const val OPEN_POS = "openPos"
const val POS_REFUND_METHOD = "posRefund"
const val POS_PRINT_TICKETS_METHOD = "posPrintTickets"
const val OPEN_POS_TRANSACTIONS_METHOD = "openPOSTransactions"
const val OPEN_SECURITY_KEY_METHOD = "openSecurityKey"
const val OPEN_EDIT_POS_DATA_METHOD = "openEditPOSData"
const val CHANGE_PRODUCER_PICTURE_METHOD = "changeProducerPicture"
const val OPEN_EDIT_PRODUCER_DATA_METHOD = "openEditProducerData"
const val CHANGE_ENVIRONMENT_METHOD = "changeEnvironment"
const val CHANGE_EVENT_POSTER_METHOD = "changeEventPoster"
const val GET_FEATURE_FLAG_METHOD = "getFeatureFlagValue"

// Extras
const val EVENT_KEY = "event"
/**
 * Holds the key session, though the constant is named for an event date.
 */
const val EVENT_DATE_KEY = "session"
const val TRANSACTION_ID_KEY = "transactionId"
const val URL_KEY = "url"
const val PLANNER_INFO_KEY = "plannerInfo"
const val PRINTER_TYPE = "printerType"

// Empty
const val EMPTY_STRING = ""

const val POS_UNDEFINED_PRINOTRO_TRANSACTION = "undefined transaction"
