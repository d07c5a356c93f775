/*
 * Room DAO for prinotro_transaction rows that uses only the inherited BaseDao operations.
 */
package com.prinotro.database.pos.dao

import androidx.room.Dao
import com.prinotro.database.base.BaseDao
import com.prinotro.database.pos.entity.PrinotroTransaction

@Dao
interface PrinotroTransactionDao : BaseDao<PrinotroTransaction>
