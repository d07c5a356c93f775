/*
 * Names two printer kinds; Serializable so values survive Java serialization.
 */
package com.prinotro.backstage.base.printer.model

import java.io.Serializable

enum class PrinterType : Serializable {
    PROFILE,
    POS
}
