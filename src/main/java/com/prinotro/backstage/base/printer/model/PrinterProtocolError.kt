/*
 * Pairs each printer fault with a string resource id for its message.
 */
package com.prinotro.backstage.base.printer.model

import com.prinotro.backstage.base.R

enum class PrinterProtocolError(val string: Int) {
    THERMAL_HEAD_OVERHEATED(R.string.thermal_head_overheated),
    LOW_BATTERY(R.string.low_battery),
    PAPER_OUT(R.string.paper_out)
}
