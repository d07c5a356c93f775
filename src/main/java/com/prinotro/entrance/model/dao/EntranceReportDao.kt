/*
 * Report DAO that keeps the shared base operations and adds one observable lookup by session;
 * @Transaction lets Room run the query, and any related lookups that CompleteReport needs, inside
 * one transaction.
 */
package com.prinotro.entrance.model.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction

import com.prinotro.entrance.model.entity.CompleteReport
import com.prinotro.entrance.model.entity.EntranceReport

@Dao
interface EntranceReportDao : BaseDao<EntranceReport> {
    @Transaction @Query("SELECT * FROM EntranceReport WHERE sessionId = :sessionId")
    fun getReport(sessionId: String): LiveData<CompleteReport>
}
