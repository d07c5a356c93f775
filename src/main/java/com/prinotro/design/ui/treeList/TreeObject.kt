package com.prinotro.design.ui.treeList

/**
 * An item of a tree list. path() is the ids from the root down to this item, so its size is
 * level() + 1; sortKey() orders the items under one parent. Items override only the changes
 * they take: opening (groups), selecting, counting.
 */
interface TreeObject {
    fun id(): String
    fun path(): List<String>
    fun sortKey(): String
    fun isOpen(): Boolean
    fun isSelected(): Boolean
    fun count(): Int
    fun level(): Int

    fun open() {}
    fun close() {}
    fun select() {}
    fun deselect() {}
    fun add(count: Int) {}
    fun remove(count: Int) {}
    fun empty() {}
}
