/*
 * Holds a header row and sets its title text; the binding is looked up once when the holder is
 * created.
 */
package com.prinotro.pos.ui.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.prinotro.pos.databinding.HeaderDevicesListBinding

class HeaderVH(val view: View) : RecyclerView.ViewHolder(view) {

    private val binding = HeaderDevicesListBinding.bind(view)

    fun setTitle(title: String) {
        binding.txtTitle.text = title
    }
}
