/*
 * Footer holder that shows its progress bar while loading and otherwise sets it to GONE, so it
 * takes no layout space.
 */
package com.prinotro.transaction.ui.list

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.prinotro.transaction.R

internal class LoadingVH(private val view: View) : RecyclerView.ViewHolder(view) {

    fun bindFooter(isLoading: Boolean) {
        view.findViewById<ProgressBar>(R.id.footer_progress_bar)!!.visibility = if (isLoading) View.VISIBLE else View.GONE
    }
}
