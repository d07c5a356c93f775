package com.prinotro.design.ui.treeList

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Shows the visible rows of a TreeRoot. The view type of a row is its level, and generator
 * builds the holder for it.
 */
class TreeRecyclerAdapter(
    private val generator: (viewType: Int, parent: ViewGroup) -> TreeVH
) : RecyclerView.Adapter<TreeVH>() {

    private var items: List<TreeData> = emptyList()

    fun updateItems(items: List<TreeData>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Redraws the rows along path after TreeRoot.add gave them count more.
     */
    fun add(count: Int, path: List<String>) = redrawPath(path)

    /**
     * Redraws the rows along path after TreeRoot.remove took count from them.
     */
    fun remove(count: Int, path: List<String>) = redrawPath(path)

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].obj.level()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TreeVH = generator(viewType, parent)

    override fun onBindViewHolder(holder: TreeVH, position: Int) {
        holder.loadItem(items[position])
    }

    private fun redrawPath(path: List<String>) {
        items.forEachIndexed { index, item ->
            val itemPath = item.path
            if (itemPath.size <= path.size && path.subList(0, itemPath.size) == itemPath) notifyItemChanged(index)
        }
    }
}
