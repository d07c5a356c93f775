/*
 * Adapter for a single footer row whose spinner follows a loading flag. setLoading stores the flag
 * and refreshes the whole adapter so that the row rebinds through LoadingVH.
 */
package com.prinotro.transaction.ui.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prinotro.design.helper.inflate
import com.prinotro.transaction.R

internal class LoadingAdapter : RecyclerView.Adapter<LoadingVH>() {

    private var isLoading: Boolean = false

    fun setLoading(value: Boolean) {
        isLoading = value
        this.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoadingVH {
        val view = parent.inflate(R.layout.item_footer_progress, false)
        return LoadingVH(view)
    }

    override fun onBindViewHolder(holder: LoadingVH, position: Int) {
        holder.bindFooter(isLoading)
    }

    /**
     * There is always exactly one item; when not loading, the row stays but its spinner is hidden.
     */
    override fun getItemCount(): Int = 1

}
