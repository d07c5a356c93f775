/*
 * Gathers compile-time string constants: one channel name, method-name keys for calls over that
 * channel, and one route path; because they are const, their values are inlined wherever they are
 * used.
 */
package com.prinotro.profile.profile.helpers

const val FLUTTER_PROFILE_CHANNEL = "backstage.flutter/profile"

const val GET_USER_DATA_METHOD = "getUserInfo"
const val UPDATE_USER_DATA_METHOD = "updateUserInfo"
const val OPEN_POS_TRANSACTIONS_METHOD = "openPOSTransactions"
const val OPEN_EDIT_POS_DATA_METHOD = "openEditPOSData"
const val OPEN_EDIT_PRODUCER_DATA_METHOD = "openEditProducerData"
const val OPEN_SECURITY_KEY_METHOD = "openSecurityKey"
const val OPEN_HELP_METHOD = "openHelp"
/**
 * Code that matches on the value sees getNativeAppLanguage; the SEND_ prefix exists only in
 * Kotlin.
 */
const val SEND_APP_LANGUAGE_METHOD = "getNativeAppLanguage"
const val CHANGE_APP_LANGUAGE_METHOD = "changeAppLanguage"
const val LOGOUT_METHOD = "logout"
const val PRINT_CASH_CLOSING_METHOD = "printCashClosing"

const val PROFILE_MODULE_ROUTE = "/profile"
