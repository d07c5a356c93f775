/*
 * Models a two-level tree for a tree list, with groups at level 0 (path is their own id, open
 * state kept in a mutable field) and tickets at level 1 (path is group id then ticket id), both
 * sorted by name.
 */
package com.prinotro.pos.model

import com.prinotro.design.ui.treeList.TreeObject

class TicketByTypeList {
    data class Group(
        val id: String,
        val name: String,
        var open : Boolean = false
    ) : TreeObject {
        override fun id() : String = id
        override fun sortKey(): String = name
        override fun isOpen(): Boolean = open
        /**
         * Because open is a constructor property of a data class, toggling it also changes equals
         * and hashCode.
         */
        override fun open() { open = true }
        override fun close() { open = false }
        override fun path() : List<String> = listOf (id)
        override fun count(): Int = 0
        override fun isSelected(): Boolean = false
        override fun level(): Int = 0
    }

    data class Ticket(
        val id : String,
        val groupId : String,
        val name: String,
        val pending : Int,
        val courtesy: Int,
        val totalSold: Int,
        val totalSale: Float
    ) : TreeObject {
        override fun id(): String = id
        override fun sortKey(): String = name
        /**
         * A ticket's path begins with groupId, so it sits under the group whose id matches.
         */
        override fun path(): List<String>  = listOf(groupId, id)
        override fun count(): Int = 0
        override fun isOpen(): Boolean = false
        override fun isSelected(): Boolean = false
        override fun level(): Int = 1
    }
}
