/*
 * Models the stages of a printer connect-and-print attempt as a closed set, and only Fail carries
 * a message.
 */
package com.prinotro.backstage.base.model

sealed class PrinterStatus {
    object Created : PrinterStatus()
    object StartConnect : PrinterStatus()
    object FailConnect : PrinterStatus()
    object StartPrint : PrinterStatus()
    object SuccessPrint : PrinterStatus()
    data class Fail(val message: String) : PrinterStatus()
}
