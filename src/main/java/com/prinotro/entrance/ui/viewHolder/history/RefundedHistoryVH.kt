/*
 * Binds a history row for a refunded entry with just the scan time and the code exactly as stored,
 * never cropped; the context, click callback and showCode flag go unused.
 */
package com.prinotro.entrance.ui.viewHolder.history

import android.content.Context
import android.view.View

import com.prinotro.backstage.base.helpers.FormatDate
import com.prinotro.backstage.base.helpers.formatTo
import com.prinotro.entrance.databinding.RowScannerRefundedBinding
import com.prinotro.entrance.model.entity.Guest
import com.prinotro.entrance.model.entity.HistoryTicket

import java.util.Date

class RefundedHistoryVH(view: View) : HistoryVH(view) {

    private val binding: RowScannerRefundedBinding = RowScannerRefundedBinding.bind(view)

    override fun bindItem(history: HistoryTicket, context: Context, onClick: (Guest) -> Unit, showCode: Boolean) {
        // With no timestamp, Date(0) is formatted, so the epoch start appears instead of an empty
        // field.
        binding.txtTime.text = Date(history.timestamp ?: 0).formatTo(FormatDate.TIME)
        binding.txtCode.text = history.code
    }
}
