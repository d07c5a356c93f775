/*
 * Carries every text field of one ticket, plus an optional image and extra sale details, and
 * prints itself by handing itself to a new TicketPagePrinter built around the given Printer. The
 * constructor fields are fixed, while the mutable properties are filled after construction, so
 * they hold their defaults until assigned.
 */
package com.prinotro.backstage.base.printer.model

import android.graphics.Bitmap

import com.datecs.api.printer.Printer
import com.prinotro.backstage.base.printer.datecs.TicketPagePrinter

import java.io.IOException

data class PrintedTicket(
    val eventName: String,
    val ticketCode: String,
    val address: String,
    val venue: String,
    val formalName: String,
    val day: String,
    val month: String,
    val hours: String,
    val minutes: String,
    val eventDateTime: String,
    val saleDateTime: String,
    val group: String,
    val item: String,
    val price: String,
    val tax: String,
    val payment: String,
    val document: String,
    val cityNumber: String,
    val operator: String,
    val openField1: String,
    val openField2: String,
    val sequence: String,
    val customerName: String?,
    val customerDocument: String?,
    val policyNumber: String?
) : Printable() {

    /**
     * Stays null unless assigned after construction.
     */
    var image: Bitmap? = null

    /**
     * These start as empty strings and keep that value when no extra print info is supplied.
     */
    var saleDate: String = ""
    var saleTime: String = ""
    var plannerAddress: String = ""

    /**
     * Errors from the page printer reach the caller as IOException or InterruptedException.
     */
    @Throws(IOException::class, InterruptedException::class)
    override fun print(printer: Printer) {
        TicketPagePrinter(printer).printTicket(this)
    }
}
