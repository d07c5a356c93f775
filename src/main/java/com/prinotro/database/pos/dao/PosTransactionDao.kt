/*
 * Room DAO for the pos_transaction table that adds cash-closing totals and a suspending insert to
 * the inherited BaseDao operations.
 */
package com.prinotro.database.pos.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.prinotro.database.base.BaseDao
import com.prinotro.database.pos.entity.PosCashClosing
import com.prinotro.database.pos.entity.PosTransaction

@Dao
interface PosTransactionDao : BaseDao<PosTransaction> {

    /**
     * Counts and sums approved, non-void rows for each payment method. The date is matched with
     * LIKE, so a pattern containing % can cover a whole day.
     */
    @Query(
        "SELECT payment_method as type, COUNT(id) as amount, SUM(amount) as total " +
            "FROM pos_transaction " +
            "WHERE type != 'void' AND status == 'approved' AND created_at LIKE :date " +
            "GROUP BY type, status"
    )
    fun getCashClosingTransactions(date: String): List<PosCashClosing>

    @Query(
        "SELECT payment_method as type, COUNT(id) as amount, SUM(amount) as total " +
            "FROM pos_transaction " +
            "WHERE type != 'void' AND status == 'approved' AND id LIKE :status AND created_at LIKE :date " +
            "GROUP BY type, status"
    )
    fun getCashClosingTransactions(date: String, status: String): List<PosCashClosing>

    /**
     * With REPLACE, an insert whose primary key already exists overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSuspended(transactionDao: PosTransaction)
}
