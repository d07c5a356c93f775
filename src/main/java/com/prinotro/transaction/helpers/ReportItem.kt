/*
 * Lists the metrics of a transaction report, each carrying the string resource for its label.
 */
package com.prinotro.transaction.helpers

import com.prinotro.transaction.R

enum class ReportItem(val string: Int) {
    TOTAL_TRANSACTIONS(R.string.total_transactions),
    APPROVED_TRANSACTIONS(R.string.approved_transactions),
    DECLINED_TRANSACTIONS(R.string.declined_transactions),
    REFUND_TRANSACTIONS(R.string.refund_transactions),
    TOTAL_CUSTOMERS(R.string.total_customers),
    CONVERSION(R.string.conversion),
}
