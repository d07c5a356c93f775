/*
 * Observes the per-item validation rows of a session, either for any given debriefingType or only
 * the 'holder' rows of one type. Both queries compare term exactly, unlike the substring searches
 * in the guest queries.
 */
package com.prinotro.entrance.model.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import com.prinotro.entrance.model.entity.ValidationsByItem

@Dao
interface ValidationsByItemDao : BaseDao<ValidationsByItem> {
    @Query("SELECT * FROM ValidationsByItem WHERE sessionId = :sessionId AND debriefingType = :term")
    fun getValidationsByItem(sessionId: String, term: String): LiveData<List<ValidationsByItem>>

    @Query("SELECT * FROM ValidationsByItem WHERE sessionId = :sessionId AND type = :term AND debriefingType = 'holder'")
    fun getValidationsTickets(sessionId: String, term: String): LiveData<List<ValidationsByItem>>
}
