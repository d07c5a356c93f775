/*
 * Models sessions, ticket groups and tickets as the three levels of a UI tree, each implementing
 * TreeObject. Every node reports its level (0, 1 or 2), a sort key, a path of ids from its session
 * down to itself, and a mutable quantity that add, remove and empty change in place. Session and
 * Group keep an open flag toggled by open and close, while Ticket always reports closed.
 * SaleStatus maps raw status strings and decides which statuses are shown.
 */
package com.prinotro.pos.model

import com.prinotro.design.ui.treeList.TreeObject
import java.io.Serializable

/**
 * Auxiliary classes used to organize a flat list into a tree structure in the UI.
 */
class TicketList {

    data class Session(
        val id: String,
        val dateTime: String, // for sorting
        val passportDates: List<String>? = null,
        var open: Boolean = false,
        var quantity: Int = 0
    ) : TreeObject {

        override fun id() = id
        /**
         * Sorting is on the raw dateTime string, so the order is by text rather than by parsed
         * time.
         */
        override fun sortKey() = dateTime
        override fun isOpen() = open
        override fun count() = quantity

        override fun open() {
            open = true
        }

        override fun close() {
            open = false
        }

        /**
         * A top-level node's path holds only its own id, so the path length equals level() + 1.
         */
        override fun path() = listOf(id)

        override fun add(count: Int) {
            quantity += count
        }

        override fun remove(count: Int) {
            // No lower bound is applied, so removing more than the current quantity leaves a
            // negative count.
            quantity -= count
        }

        override fun empty() {
            quantity = 0
        }

        override fun isSelected() = false
        override fun level() = 0
    }


    data class Group(
        val id: String,
        val sessionId: String,
        val name: String,
        val status: String,

        var open: Boolean = false,
        var quantity: Int = 0
    ) : TreeObject {

        override fun id() = id
        override fun sortKey() = name
        override fun isOpen() = open
        override fun count() = quantity

        override fun open() {
            open = true
        }

        override fun close() {
            open = false
        }

        /**
         * Prefixing sessionId lets a group's path begin with its session's path.
         */
        override fun path() = listOf(sessionId, id)

        override fun add(count: Int) {
            quantity += count
        }

        override fun remove(count: Int) {
            quantity -= count
        }

        override fun empty() {
            quantity = 0
        }

        override fun isSelected() = false
        override fun level() = 1
    }


    data class Ticket(
        val id: String,
        val groupId: String,
        val groupName: String,
        val sessionId: String,
        val dates: List<Date>,
        val name: String,
        val description: String,
        val groupDescription: String,
        val price: Double,
        val tax: Double,
        val status: String,
        val maximum: Int,
        val minimum: Int,
        var quantity: Int
    ) : TreeObject, Serializable {

        override fun id() = id
        override fun sortKey() = name
        override fun count() = quantity
        /**
         * For example, a ticket with session "s1", group "g2" and id "t3" yields [s1, g2, t3],
         * which extends its group's path [s1, g2].
         */
        override fun path() = listOf(sessionId, groupId, id)

        override fun add(count: Int) {
            quantity += count
        }

        override fun remove(count: Int) {
            quantity -= count
        }

        override fun empty() {
            quantity = 0
        }

        override fun isSelected() = false
        /**
         * There is no open flag here, so a ticket is always reported closed.
         */
        override fun isOpen() = false
        override fun level() = 2
    }

    enum class SaleStatus(val raw: String) {
        SOLDOUT("soldout"),
        AVAILABLE("available"),
        UNAVAILABLE("unavailable"),
        FINISHED("finished"),
        NOT_STARTED("not-started"),
        UNDEFINED("undefined");

        companion object {
            /**
             * Only "soldout" and "unavailable" return false, so any other string returns true,
             * including values no constant matches.
             */
            fun shouldShow(status: String): Boolean = (status != SOLDOUT.raw && status != UNAVAILABLE.raw)
        }
    }

    data class Date(val dateTime: String) : Serializable {

    }
}
