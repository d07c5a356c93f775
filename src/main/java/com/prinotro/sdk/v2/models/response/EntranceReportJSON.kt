package com.prinotro.sdk.v2.models.response

/**
 * The online entrance report of one session.
 */
data class EntranceReportJSON(
    val validationsByHour: List<ValidationsByHourJSON>?,
    val validationsByType: List<ValidationsByTypeJSON>?,
    val startedAt: CreationDateJSON?,
    val finishedAt: CreationDateJSON?,
    val checkedCount: Int?,
    val soldCount: Int?,
    val duration: String?,
    val percentageValidations: Int?
) {

    /**
     * validationDate is yyyy-MM-dd and validationHour is HH.
     */
    data class ValidationsByHourJSON(
        val validationDate: String?,
        val validationHour: String?,
        val validated: Int?
    )

    /**
     * A numeric id marks a ticket group; any other id marks a loose item.
     */
    data class ValidationsByTypeJSON(
        val id: Any?,
        val name: String?,
        val totalSold: Int?,
        val validated: Int?,
        val tickets: List<TicketJSON>?
    )

    data class TicketJSON(
        val id: Int?,
        val name: String?,
        val totalSold: Int?,
        val validated: Int?
    )

    /**
     * creationDate is yyyy-MM-dd'T'HH:mm:ss.
     */
    data class CreationDateJSON(
        val creationDate: String?
    )
}
