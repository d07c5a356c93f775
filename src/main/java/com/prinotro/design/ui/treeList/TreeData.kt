package com.prinotro.design.ui.treeList

/**
 * One row of a tree list: the item itself, not a copy, so changes to it show on the next bind.
 */
class TreeData(val obj: TreeObject) {
    val isOpen: Boolean
        get() = obj.isOpen()

    val path: List<String>
        get() = obj.path()
}

fun TreeObject.toData(): TreeData = TreeData(this)
