/*
 * Room database for an entrance app that stores guest types, guests, check-in history, hourly and
 * per-item validation figures, and reports. Each table is reached through its own DAO. Callers
 * obtain the database through getDatabase, which builds it once with the application context and
 * then returns the cached instance on every later call. destroyInstance only clears that cached
 * reference, so the next getDatabase call builds a new instance.
 */
package com.prinotro.entrance.model

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.prinotro.entrance.model.dao.EntranceReportDao
import com.prinotro.entrance.model.dao.GuestDao
import com.prinotro.entrance.model.dao.GuestTypeDao
import com.prinotro.entrance.model.dao.HistoryDao
import com.prinotro.entrance.model.dao.ValidationsByHourDao
import com.prinotro.entrance.model.dao.ValidationsByItemDao
import com.prinotro.entrance.model.entity.EntranceReport
import com.prinotro.entrance.model.entity.Guest
import com.prinotro.entrance.model.entity.GuestType
import com.prinotro.entrance.model.entity.HistoryItem
import com.prinotro.entrance.model.entity.ValidationsByHour
import com.prinotro.entrance.model.entity.ValidationsByItem

/**
 * The schema is at version 1 and is not exported; because of fallbackToDestructiveMigration,
 * raising the version without a migration drops and recreates every table, and stored guests and
 * check-ins are lost.
 */
@Database(
    entities = [
        GuestType::class,
        Guest::class,
        HistoryItem::class,
        ValidationsByHour::class,
        ValidationsByItem::class,
        EntranceReport::class
    ],
    version = 1,
    exportSchema = false
)
abstract class EntranceDatabase : RoomDatabase() {
    abstract fun guestTypeDao(): GuestTypeDao
    abstract fun guestDao(): GuestDao
    abstract fun historyDao(): HistoryDao
    abstract fun validationHours(): ValidationsByHourDao
    abstract fun validationItems(): ValidationsByItemDao
    abstract fun reportDao(): EntranceReportDao

    companion object {
        @Volatile
        private var INSTANCE: EntranceDatabase? = null

        fun getDatabase(context: Context): EntranceDatabase {
            val tempInstance = INSTANCE

            if (tempInstance != null) {
                return tempInstance
            }

            synchronized(this) {
                // A second check inside the lock stops two threads that both saw null from each
                // building a database.
                INSTANCE?.let { return it }
                // applicationContext keeps the database from holding on to an Activity, and
                // allowMainThreadQueries lets the DAO methods that return plain values run on the
                // UI thread.
                val instance = Room
                    .databaseBuilder(context.applicationContext, EntranceDatabase::class.java, "entrance_database")
                    .fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .build()

                INSTANCE = instance

                return instance
            }
        }

        /**
         * Only the reference is dropped; the existing database object is not closed here.
         */
        fun destroyInstance() {
            INSTANCE = null
        }
    }
}
