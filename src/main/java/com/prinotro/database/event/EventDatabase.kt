/*
 * Room database holding events, their sessions and sales-report tables, exposed as a lazily
 * created process-wide singleton. getDatabase builds it once under a lock using the application
 * context, and the DAOs are taken from that instance. clearDatabase empties every table but keeps
 * the instance, while destroyInstance only drops the cached reference, so the next getDatabase
 * builds a new one.
 */
package com.prinotro.database.event

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.prinotro.database.event.dao.EventDao
import com.prinotro.database.event.dao.EventSessionDao
import com.prinotro.database.event.dao.SalesReportDashboardDao
import com.prinotro.database.event.dao.TicketsSalesReportDao
import com.prinotro.database.event.dao.TimelineTicketDao
import com.prinotro.database.event.entity.Event
import com.prinotro.database.event.entity.EventSession
import com.prinotro.database.event.entity.SalesReportDashboard
import com.prinotro.database.event.entity.TicketsSalesReport
import com.prinotro.database.event.entity.TimelineTicket

/**
 * Version 27 is reached from 26 by the migration in getDatabase; raising it needs a matching
 * Migration, or the destructive fallback erases stored data. exportSchema writes the schema JSON
 * at build time.
 */
@Database(
    entities = [
        Event::class,
        SalesReportDashboard::class,
        TicketsSalesReport::class,
        TimelineTicket::class,
        EventSession::class
    ],
    version = 27,
    exportSchema = true
)
abstract class EventDatabase : RoomDatabase() {
    abstract fun eventDao(): EventDao
    abstract fun salesReportDashboardDao(): SalesReportDashboardDao
    abstract fun ticketsSalesReportDao(): TicketsSalesReportDao
    abstract fun timelineTicketsDao(): TimelineTicketDao
    abstract fun eventSessionDao(): EventSessionDao

    companion object {
        // Singleton prevents multiple instances of database opening at the same time.
        @Volatile
        private var INSTANCE: EventDatabase? = null

        fun getDatabase(context: Context): EventDatabase {
            // Lock-free fast path; because INSTANCE is @Volatile, a value set by another thread is
            // visible here.
            INSTANCE?.let { return it }

            // Adds the nullable timezone column to event_table; existing rows get NULL.
            val migration26To27 = object : Migration(26, 27) {
                override fun migrate(database: SupportSQLiteDatabase) {
                    database.execSQL(
                        "ALTER TABLE event_table " +
                                " ADD COLUMN timezone TEXT"
                    )
                }
            }

            return synchronized(this) {
                // Second check under the lock: a caller that waited returns the instance the first
                // caller built instead of building another.
                INSTANCE?.let { return@synchronized it }
                // Any upgrade other than 26 to 27, and any downgrade, drops and recreates all
                // tables; allowMainThreadQueries lets the blocking DAO methods run on the UI
                // thread.
                val database = Room.databaseBuilder(
                    context.applicationContext,
                    EventDatabase::class.java,
                    "event_database",
                ).addMigrations(migration26To27)
                    .fallbackToDestructiveMigration()
                    .allowMainThreadQueries()
                    .build()
                INSTANCE = database
                database
            }
        }

        fun clearDatabase(context: Context) {
            // Builds the database first if needed so clearAllTables has an instance; rows are
            // deleted but the schema stays.
            if (INSTANCE == null) getDatabase(context)

            INSTANCE?.clearAllTables()
        }

        /**
         * Only forgets the cached reference; the already open database is not closed here.
         */
        fun destroyInstance() {
            INSTANCE = null
        }

    }
}
