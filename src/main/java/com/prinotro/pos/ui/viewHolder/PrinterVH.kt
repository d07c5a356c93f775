/*
 * Shows a BTDevice's name in a printer row and passes that device to the given callback when the
 * row is tapped.
 */
package com.prinotro.pos.ui.viewHolder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.prinotro.backstage.base.util.BTDevice
import com.prinotro.pos.databinding.RowPosPrinterBinding

class PrinterVH(val view: View) : RecyclerView.ViewHolder(view) {

    private val binding = RowPosPrinterBinding.bind(view)

    fun loadPrinter(item: BTDevice, onClick: (BTDevice) -> Unit) {
        binding.txtName.text = item.name
        // The listener is replaced on each bind, so a recycled row reports only its current
        // device.
        view.setOnClickListener {
            onClick.invoke(item)
        }
    }
}
