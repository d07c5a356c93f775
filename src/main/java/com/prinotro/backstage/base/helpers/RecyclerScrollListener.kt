/*
 * On every scroll, tells the callback it scrolled, then whether the adapter's last item is fully
 * visible, which it can only check with a LinearLayoutManager.
 */
package com.prinotro.backstage.base.helpers

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Reports every scroll, and whether the last item is now fully shown.
 */
class RecyclerScrollListener(private val callback: ScrollListenerCallback) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        callback.wasScrolled()

        // Other layout managers get only the scroll call.
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        // An empty or missing adapter gives -1, which reports false.
        val lastItem = (recyclerView.adapter?.itemCount ?: 0) - 1
        callback.bottomReached(lastItem >= 0 && layoutManager.findLastCompletelyVisibleItemPosition() == lastItem)
    }
}
