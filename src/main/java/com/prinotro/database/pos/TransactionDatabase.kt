/*
 * Defines the Room database that holds the pos and prinotro transaction tables and hands out one
 * shared instance per process. Callers go through getDatabase, which builds the instance lazily.
 * clearDatabase empties every table, and destroyInstance drops the cached reference so that the
 * next getDatabase call builds a new instance.
 */
package com.prinotro.database.pos

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.prinotro.database.pos.dao.PrinotroTransactionDao
import com.prinotro.database.pos.dao.PosTransactionDao
import com.prinotro.database.pos.dao.TransactionDao
import com.prinotro.database.pos.entity.PrinotroTransaction
import com.prinotro.database.pos.entity.PosTransaction

@Database(
    entities = [
        PosTransaction::class,
        PrinotroTransaction::class,
    ],
    version = 8,
    exportSchema = false,
)
abstract class TransactionDatabase : RoomDatabase() {

    abstract fun posDao(): PosTransactionDao

    abstract fun prinotroDao(): PrinotroTransactionDao

    abstract fun transactionDao(): TransactionDao

    companion object {

        @Volatile
        private var INSTANCE: TransactionDatabase? = null

        /**
         * This uses double-checked locking. The unlocked read serves the common path, and the
         * second null check inside synchronized keeps two racing threads from each building a
         * database.
         */
        fun getDatabase(context: Context): TransactionDatabase = INSTANCE ?: synchronized(this) {
            val instance = INSTANCE ?: Room.databaseBuilder(
                context.applicationContext,
                TransactionDatabase::class.java,
                "pos_transaction_database"
            )
                .fallbackToDestructiveMigration()
                .allowMainThreadQueries()
                .build()

            INSTANCE = instance
            instance
        }

        fun clearDatabase(context: Context) {
            if (INSTANCE == null) getDatabase(context)
            INSTANCE?.clearAllTables()
        }

        fun destroyInstance() {
            INSTANCE = null
        }
    }

}
