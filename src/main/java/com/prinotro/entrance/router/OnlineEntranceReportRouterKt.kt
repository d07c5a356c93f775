/*
 * Holds the request code that marks filter results; JvmName names the Java class.
 */
@file:JvmName("OnlineEntranceReportRouterKt")

package com.prinotro.entrance.router

const val REQUEST_REPORT_FILTER = 1
