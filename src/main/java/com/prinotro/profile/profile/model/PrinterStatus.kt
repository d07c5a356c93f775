/*
 * Printer states as a sealed hierarchy, so a when over them can be exhaustive; only Fail carries
 * data, a message.
 */
package com.prinotro.profile.profile.model

sealed class PrinterStatus {
    object Created : PrinterStatus()
    object StartConnect : PrinterStatus()
    object StartPrint : PrinterStatus()
    object FailConnect : PrinterStatus()
    data class Fail(val message: String) : PrinterStatus()
    object SuccessPrint : PrinterStatus()
}
