/*
 * Provides one access point for entrance-report data by passing each call straight to one of three
 * DAOs. Report, hourly and per-item validation rows are written through the insert methods, and
 * reads come back as LiveData keyed by session id, so observers are updated as the stored rows
 * change.
 */
package com.prinotro.entrance.model.repository

import androidx.lifecycle.LiveData

import com.prinotro.entrance.model.dao.EntranceReportDao
import com.prinotro.entrance.model.dao.ValidationsByHourDao
import com.prinotro.entrance.model.dao.ValidationsByItemDao
import com.prinotro.entrance.model.entity.CompleteReport
import com.prinotro.entrance.model.entity.EntranceReport
import com.prinotro.entrance.model.entity.ValidationsByHour
import com.prinotro.entrance.model.entity.ValidationsByItem

class EntranceReportRepository(
    private val reportDao: EntranceReportDao,
    private val validationsByHourDao: ValidationsByHourDao,
    private val validationsByItemDao: ValidationsByItemDao
) {

    fun insertReport(report: EntranceReport) = reportDao.insert(report)

    fun insertValidationsByHour(validations: List<ValidationsByHour>) =
        validationsByHourDao.insertAll(validations)

    fun insertValidationsByItem(validations: List<ValidationsByItem>) =
        validationsByItemDao.insertAll(validations)

    /**
     * Only the exact string "group" selects the grouped per-item query. Any other type value,
     * including a different case or an empty string, falls through to the ticket query.
     */
    fun getSessionItems(sessionId: String, term: String, type: String): LiveData<List<ValidationsByItem>> =
        (if (type == "group") {
            validationsByItemDao.getValidationsByItem(sessionId, term)
        } else {
            validationsByItemDao.getValidationsTickets(sessionId, term)
        })

    fun getReport(sessionId: String): LiveData<CompleteReport> =
        reportDao.getReport(sessionId)

    /**
     * This method and the delete below both pass the session id unchanged to the hourly DAO, which
     * decides which rows are affected.
     */
    fun setNotSyncedValidatedHours(sessionId: String) =
        validationsByHourDao.setNotSynced(sessionId)

    fun deleteNotSyncedValidatedHours(sessionId: String) =
        validationsByHourDao.deleteNotSynced(sessionId)
}
