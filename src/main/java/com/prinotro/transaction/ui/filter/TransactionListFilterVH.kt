/*
 * Binds one filter status row. The checkbox follows the status's selection, the label comes from
 * the status's string resource, and the card color is resolved from its color resource through
 * ResourcesHelper.
 */
package com.prinotro.transaction.ui.filter

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.prinotro.backstage.base.util.ResourcesHelper
import com.prinotro.transaction.R
import com.prinotro.transaction.model.data.Status

internal class TransactionListFilterVH(private val view: View) : RecyclerView.ViewHolder(view) {

    fun bindStatus(status: Status) {
        view.context.let { context ->

            val color = ResourcesHelper(context).getColorHelper(status.color)

            status.run {
                setCheckbox(isSelected)
                view.findViewById<TextView>(R.id.txt_status_name)!!.text = context.getString(slug)
                view.findViewById<CardView>(R.id.transaction_status_color)!!.setCardBackgroundColor(color)

                view.setOnClickListener {
                    // On a click, the box is set to the inverse of status.isSelected as it reads
                    // at that moment, and nothing else is updated.
                    setCheckbox(this.isSelected == false)
                }

            }
        }
    }

    /**
     * The view is looked up on every call, and the double-bang throws if the layout lacks
     * checkbox_filter.
     */
    private fun setCheckbox(state: Boolean) {
        view.findViewById<CheckBox>(R.id.checkbox_filter)!!.isChecked = state
    }
}
