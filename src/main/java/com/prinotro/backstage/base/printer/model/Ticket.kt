/*
 * Converts an SDK TicketToPrint into a PrintedTicket. The constructor fields are copied one by
 * one, then the image and the optional sale info are written into the ticket's mutable properties
 * inside apply.
 */
package com.prinotro.backstage.base.printer.model

import android.graphics.Bitmap

import com.prinotro.sdk.model.response.TicketToPrint

fun TicketToPrint.toPrintable(
    image: Bitmap?,
    info: ExtraPrintInfo?,
    customerName: String?,
    customerDocument: String?,
    customEventName: String? = null,
    policyNumber: String? = null,
): PrintedTicket {
    // The event name is customEventName when it is non-null; otherwise it is both title lines
    // joined by a space, so "Rock" and "Night" give "Rock Night".
    return PrintedTicket(
        eventName = customEventName ?: "$eventTitleL1 $eventTitleL2",
        ticketCode = ticketCode,
        address = eventAddress,
        venue = eventVenue,
        formalName = eventFormalName,
        day = eventDay,
        month = eventMonth,
        hours = eventTimeHH,
        minutes = eventTimeMM,
        eventDateTime = eventDate,
        saleDateTime = purchaseDate,
        group = ticketTypeName,
        item = ticketGuestType,
        price = ticketPrice,
        tax = ticketPrinotroTax,
        payment = salePayment,
        document = eventCNPJorCPF,
        cityNumber = eventCityNumber,
        operator = saleOperatorName,
        openField1 = openField1,
        openField2 = openField2,
        sequence = ticketSequence,
        customerName = customerName,
        customerDocument = customerDocument,
        policyNumber = policyNumber
    ).apply {
        this.image = image

        // A null info leaves saleDate, saleTime and plannerAddress as empty strings.
        info?.let {
            saleDate = it.saleDate
            saleTime = it.saleTime
            // A missing planner or a null address both fall back to an empty string.
            plannerAddress = it.planner?.address ?: ""
        }
    }
}
