/*
 * Room DAO for reads that span both transaction tables and return pos rows paired with their
 * related prinotro row.
 */
package com.prinotro.database.pos.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import com.prinotro.database.pos.entity.PosAndPrinotro
import kotlinx.coroutines.flow.Flow

@Dao
interface TransactionDao {
    @Transaction
    @Query(value = "SELECT * FROM pos_transaction ORDER BY created_at DESC")
    fun getAllTransactions(): Flow<List<PosAndPrinotro>>

    /**
     * The inner join leaves out pos rows whose merchant_id matches no prinotro_transaction.
     */
    @Transaction
    @Query(
        value = "select * from pos_transaction inner join " +
                "prinotro_transaction on pos_transaction.merchant_id = " +
                "prinotro_transaction.transaction_id where pos_transaction.id = :posTransactionId"
    )
    fun getTransaction(posTransactionId: String): PosAndPrinotro

    /**
     * Counts every pos row, including void and unapproved ones.
     */
    @Query(value = "select count(id) from pos_transaction")
    fun getTotalTransactionsCount(): Int
}
