/*
 * Abstract RecyclerView holder for tree rows: subclasses return the TreeData they show and bind
 * new TreeData into their view.
 */
package com.prinotro.design.ui.treeList

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class TreeVH(view: View) : RecyclerView.ViewHolder(view) {

    abstract fun getData(): TreeData

    abstract fun loadItem(data: TreeData)
}
