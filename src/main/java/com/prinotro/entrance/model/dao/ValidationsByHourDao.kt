/*
 * Room DAO for the hourly validation rows of a session. These rows are observed by session and
 * follow the same status cycle as guests: setNotSynced moves 'PENDING' rows to 'SYNCED', and
 * deleteNotSynced removes them.
 */
package com.prinotro.entrance.model.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query

import com.prinotro.entrance.model.entity.ValidationsByHour

@Dao
interface ValidationsByHourDao : BaseDao<ValidationsByHour> {
    @Query("SELECT * FROM ValidationsByHour WHERE sessionId = :sessionId")
    fun getValidationsByHour(sessionId: String): LiveData<List<ValidationsByHour>>

    @Query("UPDATE ValidationsByHour SET status = 'SYNCED' WHERE sessionId = :sessionId AND status = 'PENDING'")
    fun setNotSynced(sessionId: String)

    @Query("DELETE FROM ValidationsByHour WHERE status = 'PENDING' AND sessionId = :sessionId")
    fun deleteNotSynced(sessionId: String)
}
