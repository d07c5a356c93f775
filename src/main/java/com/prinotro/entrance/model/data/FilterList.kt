/*
 * Two-level tree model for the guest type filter. Group nodes sit at level 0 and Ticket nodes at
 * level 1, linked by path: a ticket's path is its groupId followed by its own id. A group is
 * selected when its counter is positive. Groups can only open and close, and tickets can only be
 * selected and deselected.
 */
package com.prinotro.entrance.model.data

import com.prinotro.design.ui.treeList.TreeObject

class FilterList {
    data class Group(
        val id: String,
        val name: String,
        var open: Boolean,
        var selected: Int
    ) : TreeObject {
        override fun id(): String = id
        override fun path(): List<String> = listOf(id)
        override fun sortKey(): String = name
        override fun isOpen(): Boolean = open
        /**
         * selected is a counter rather than a flag; for example 2 gives true and 0 gives false.
         */
        override fun isSelected(): Boolean = selected > 0
        override fun open() {
            open = true
        }

        override fun close() {
            open = false
        }

        /**
         * count always returns 0, both for groups and for tickets.
         */
        override fun count(): Int = 0
        override fun level(): Int = 0
    }

    data class Ticket(
        val id: String,
        val groupId: String,
        val name: String,
        var selected: Boolean
    ) : TreeObject {
        override fun id(): String = id
        override fun path(): List<String> = listOf(groupId, id)
        override fun sortKey(): String = name
        /**
         * A ticket is a leaf, so it always reports itself as closed.
         */
        override fun isOpen(): Boolean = false
        override fun isSelected(): Boolean = selected
        override fun select() {
            selected = true
        }

        override fun deselect() {
            selected = false
        }

        override fun count(): Int = 0
        override fun level(): Int = 1
    }
}
