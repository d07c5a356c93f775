package com.prinotro.sdk.model.response

/**
 * Printable ticket text; the same keys come from the API and from Flutter.
 */
data class TicketToPrint(
    val eventTitleL1: String,
    val eventTitleL2: String,
    val ticketCode: String,
    val eventAddress: String,
    val eventVenue: String,
    val eventFormalName: String,
    val eventDay: String,
    val eventMonth: String,
    val eventTimeHH: String,
    val eventTimeMM: String,
    val eventDate: String,
    val purchaseDate: String,
    val ticketTypeName: String,
    val ticketGuestType: String,
    val ticketPrice: String,
    val ticketPrinotroTax: String,
    val salePayment: String,
    val eventCNPJorCPF: String,
    val eventCityNumber: String,
    val saleOperatorName: String,
    val openField1: String,
    val openField2: String,
    val ticketSequence: String
)
