/*
 * Builds the SQLite open helper that Room uses to create, migrate, validate and open the event
 * database, and supplies the invalidation tracker and DAO getters that Room calls. When the
 * database is first opened on an empty file, the delegate creates every table and records the
 * schema hash. After migrations, it compares each table with the expected layout. On every open it
 * stores the handle and starts change tracking before user callbacks run, clearAllTables empties
 * the tables in one transaction, and each DAO getter caches one DAO that shares this database.
 */
package com.prinotro.database.event;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.prinotro.database.event.dao.EventDao;
import com.prinotro.database.event.dao.EventDao_Impl;
import com.prinotro.database.event.dao.SalesReportDashboardDao;
import com.prinotro.database.event.dao.SalesReportDashboardDao_Impl;
import com.prinotro.database.event.dao.TicketsSalesReportDao;
import com.prinotro.database.event.dao.TicketsSalesReportDao_Impl;
import com.prinotro.database.event.dao.TimelineTicketDao;
import com.prinotro.database.event.dao.TimelineTicketDao_Impl;
import com.prinotro.database.event.dao.EventSessionDao;
import com.prinotro.database.event.dao.EventSessionDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of EventDatabase (schema version 27): creates and checks the five tables the
 * DAOs query, wires the open helper and invalidation tracker, and hands out one lazily built DAO of
 * each kind per database instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDatabase_Impl extends EventDatabase {
  // Each cached DAO is volatile, so a DAO built under the lock by one thread is seen fully built
  // by other threads that read it without the lock; null means it has not been built yet.
  private volatile EventDao _eventDao;

  private volatile SalesReportDashboardDao _salesReportDashboardDao;

  private volatile TicketsSalesReportDao _ticketsSalesReportDao;

  private volatile TimelineTicketDao _timelineTicketDao;

  private volatile EventSessionDao _eventSessionDao;

  // Room calls this while setting up the database; the delegate below runs when the returned
  // helper actually opens the file.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The number given to the delegate is the schema version: a file at a lower version goes
    // through migrations, and the two hashes at the end of this call let the helper notice a
    // schema change made without raising that number.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(27) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs when the file is new and after a destructive drop. totalSessions and
        // askForDocumentValidation are NOT NULL, so inserting a row with either one missing fails
        // with a constraint error.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `event_table` (`id` TEXT NOT NULL, `name` TEXT, `normalizedName` TEXT, `categories` TEXT, `place` TEXT, `status` TEXT, `defaultPoster` TEXT, `largePoster` TEXT, `dateToOrder` TEXT, `nextSessionDate` TEXT, `nextSessionId` INTEGER, `producerId` INTEGER, `totalSessions` INTEGER NOT NULL, `askForDocumentValidation` INTEGER NOT NULL, `acceptedCurrencies` TEXT, `timezone` TEXT, `printSoccerTicket` INTEGER, `staff_isEventAdmin` INTEGER, `staff_isSalesManager` INTEGER, `staff_isSalesOperator` INTEGER, `staff_isEntranceManager` INTEGER, `staff_isEntranceOperator` INTEGER, PRIMARY KEY(`id`))");
        // The report tables use their own autoincrement key, so several rows may share the same
        // eventId or sessionId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sales_report_dashboard_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `eventName` TEXT, `eventId` TEXT, `sessionId` TEXT, `totalPrinotroTax` REAL, `totalQuantity` INTEGER, `totalAvailable` INTEGER, `totalQuantitySold` INTEGER, `totalFreepass` INTEGER, `totalPaymentCost` REAL, `totalSales` REAL, `totalPendingTickets` INTEGER, `partialRevenue` REAL, `tickets` TEXT, `channel` TEXT)");
        // Here id and typeId are NOT NULL but are not the key, so two rows with the same id and
        // typeId can exist under different ticketSRId values.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tickets_sales_report_table` (`ticketSRId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `typeId` TEXT NOT NULL, `id` TEXT NOT NULL, `name` TEXT, `typeName` TEXT, `totalQuantity` TEXT, `totalAvailable` INTEGER, `totalQuantitySold` TEXT, `totalFreepass` TEXT, `totalSales` TEXT, `totalPrinotroTax` TEXT, `pendingTickets` INTEGER, `date` TEXT, `time` TEXT, `channel` TEXT)");
        // timestamp is NOT NULL and has no default, so every timeline row needs one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `timeline_ticket_table` (`timestamp` INTEGER NOT NULL, `timelineTicketId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `typeId` TEXT NOT NULL, `eventId` TEXT, `sessionId` TEXT, `name` TEXT, `typeName` TEXT, `totalQuantitySold` TEXT, `totalSales` TEXT, `channel` TEXT)");
        // Sessions use the id they are given as the key, so a second row with the same id violates
        // the key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `event_sessions_table` (`id` INTEGER NOT NULL, `eventId` INTEGER NOT NULL, `dateTime` TEXT, `status` TEXT, PRIMARY KEY(`id`))");
        // Room's own bookkeeping table is created along with the user tables, so the hash row can
        // be written in the same pass.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // A single row under a fixed key holds the schema hash that later opens compare against;
        // OR REPLACE overwrites that row instead of adding another.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e1a559b37411dfe055cb67d4c3896d30')");
      }

      // Used when Room falls back to a destructive migration; createAllTables recreates the tables
      // afterwards, so the data is lost but the schema is not.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `event_table`");
        _db.execSQL("DROP TABLE IF EXISTS `sales_report_dashboard_table`");
        _db.execSQL("DROP TABLE IF EXISTS `tickets_sales_report_table`");
        _db.execSQL("DROP TABLE IF EXISTS `timeline_ticket_table`");
        _db.execSQL("DROP TABLE IF EXISTS `event_sessions_table`");
        // Skipped when no callbacks are registered; otherwise each callback learns of the wipe
        // after all five drops.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after the tables are created on a new file and only forwards the event to each
      // callback, in the order they were registered.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stored before tracker setup because the tracker and the callbacks below both work on
        // this handle, so callbacks see tracking already in place.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Clears any FTS content-sync triggers before the migration steps run.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing has to be restored after migrations for this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks every table against the layout the entities expect and returns at the first
      // mismatch, so one failing call reports only one table; a false result makes the open fail
      // with the message built here.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsEventTable = new HashMap<String, TableInfo.Column>(22);
        // The column arguments are: name, declared type, NOT NULL flag, position in the primary
        // key (1 for the only key column, 0 for the rest) and no default value.
        _columnsEventTable.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTable.put("normalizedName", new TableInfo.Column("normalizedName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTable.put("categories", new TableInfo.Column("categories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTable.put("place", new TableInfo.Column("place", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTable.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTable.put("defaultPoster", new TableInfo.Column("defaultPoster", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTable.put("largePoster", new TableInfo.Column("largePoster", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTable.put("dateToOrder", new TableInfo.Column("dateToOrder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTable.put("nextSessionDate", new TableInfo.Column("nextSessionDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTable.put("nextSessionId", new TableInfo.Column("nextSessionId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTable.put("producerId", new TableInfo.Column("producerId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // These two NOT NULL flags must agree with the create statement, since nullability is part
        // of the comparison.
        _columnsEventTable.put("totalSessions", new TableInfo.Column("totalSessions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTable.put("askForDocumentValidation", new TableInfo.Column("askForDocumentValidation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTable.put("acceptedCurrencies", new TableInfo.Column("acceptedCurrencies", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTable.put("timezone", new TableInfo.Column("timezone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTable.put("printSoccerTicket", new TableInfo.Column("printSoccerTicket", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTable.put("staff_isEventAdmin", new TableInfo.Column("staff_isEventAdmin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTable.put("staff_isSalesManager", new TableInfo.Column("staff_isSalesManager", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTable.put("staff_isSalesOperator", new TableInfo.Column("staff_isSalesOperator", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTable.put("staff_isEntranceManager", new TableInfo.Column("staff_isEntranceManager", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTable.put("staff_isEntranceOperator", new TableInfo.Column("staff_isEntranceOperator", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventTable = new HashSet<TableInfo.Index>(0);
        // With empty foreign-key and index sets, an index or foreign key found on disk also counts
        // as a mismatch.
        final TableInfo _infoEventTable = new TableInfo("event_table", _columnsEventTable, _foreignKeysEventTable, _indicesEventTable);
        final TableInfo _existingEventTable = TableInfo.read(_db, "event_table");
        if (!_infoEventTable.equals(_existingEventTable)) {
          // The message names the table, its entity class and both descriptions, so a failed
          // migration shows exactly which columns differ.
          return new RoomOpenHelper.ValidationResult(false, "event_table(com.prinotro.database.event.entity.Event).\n"
                  + " Expected:\n" + _infoEventTable + "\n"
                  + " Found:\n" + _existingEventTable);
        }
        // The dashboard declares its money totals as REAL and its counts as INTEGER, all nullable
        // apart from the key.
        final HashMap<String, TableInfo.Column> _columnsSalesReportDashboardTable = new HashMap<String, TableInfo.Column>(15);
        _columnsSalesReportDashboardTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesReportDashboardTable.put("eventName", new TableInfo.Column("eventName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesReportDashboardTable.put("eventId", new TableInfo.Column("eventId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesReportDashboardTable.put("sessionId", new TableInfo.Column("sessionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesReportDashboardTable.put("totalPrinotroTax", new TableInfo.Column("totalPrinotroTax", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesReportDashboardTable.put("totalQuantity", new TableInfo.Column("totalQuantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesReportDashboardTable.put("totalAvailable", new TableInfo.Column("totalAvailable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesReportDashboardTable.put("totalQuantitySold", new TableInfo.Column("totalQuantitySold", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesReportDashboardTable.put("totalFreepass", new TableInfo.Column("totalFreepass", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesReportDashboardTable.put("totalPaymentCost", new TableInfo.Column("totalPaymentCost", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesReportDashboardTable.put("totalSales", new TableInfo.Column("totalSales", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesReportDashboardTable.put("totalPendingTickets", new TableInfo.Column("totalPendingTickets", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesReportDashboardTable.put("partialRevenue", new TableInfo.Column("partialRevenue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesReportDashboardTable.put("tickets", new TableInfo.Column("tickets", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSalesReportDashboardTable.put("channel", new TableInfo.Column("channel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSalesReportDashboardTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSalesReportDashboardTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSalesReportDashboardTable = new TableInfo("sales_report_dashboard_table", _columnsSalesReportDashboardTable, _foreignKeysSalesReportDashboardTable, _indicesSalesReportDashboardTable);
        // Read back from the file, then compared as a whole: names, types, NOT NULL flags and key
        // positions must all agree.
        final TableInfo _existingSalesReportDashboardTable = TableInfo.read(_db, "sales_report_dashboard_table");
        if (!_infoSalesReportDashboardTable.equals(_existingSalesReportDashboardTable)) {
          return new RoomOpenHelper.ValidationResult(false, "sales_report_dashboard_table(com.prinotro.database.event.entity.SalesReportDashboard).\n"
                  + " Expected:\n" + _infoSalesReportDashboardTable + "\n"
                  + " Found:\n" + _existingSalesReportDashboardTable);
        }
        // Unlike the dashboard, this table declares its totals as TEXT, so changing a type on
        // either side needs a migration for validation to pass.
        final HashMap<String, TableInfo.Column> _columnsTicketsSalesReportTable = new HashMap<String, TableInfo.Column>(15);
        _columnsTicketsSalesReportTable.put("ticketSRId", new TableInfo.Column("ticketSRId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketsSalesReportTable.put("typeId", new TableInfo.Column("typeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketsSalesReportTable.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketsSalesReportTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketsSalesReportTable.put("typeName", new TableInfo.Column("typeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketsSalesReportTable.put("totalQuantity", new TableInfo.Column("totalQuantity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketsSalesReportTable.put("totalAvailable", new TableInfo.Column("totalAvailable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketsSalesReportTable.put("totalQuantitySold", new TableInfo.Column("totalQuantitySold", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketsSalesReportTable.put("totalFreepass", new TableInfo.Column("totalFreepass", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketsSalesReportTable.put("totalSales", new TableInfo.Column("totalSales", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketsSalesReportTable.put("totalPrinotroTax", new TableInfo.Column("totalPrinotroTax", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketsSalesReportTable.put("pendingTickets", new TableInfo.Column("pendingTickets", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketsSalesReportTable.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketsSalesReportTable.put("time", new TableInfo.Column("time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketsSalesReportTable.put("channel", new TableInfo.Column("channel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTicketsSalesReportTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTicketsSalesReportTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTicketsSalesReportTable = new TableInfo("tickets_sales_report_table", _columnsTicketsSalesReportTable, _foreignKeysTicketsSalesReportTable, _indicesTicketsSalesReportTable);
        final TableInfo _existingTicketsSalesReportTable = TableInfo.read(_db, "tickets_sales_report_table");
        if (!_infoTicketsSalesReportTable.equals(_existingTicketsSalesReportTable)) {
          return new RoomOpenHelper.ValidationResult(false, "tickets_sales_report_table(com.prinotro.database.event.entity.TicketsSalesReport).\n"
                  + " Expected:\n" + _infoTicketsSalesReportTable + "\n"
                  + " Found:\n" + _existingTicketsSalesReportTable);
        }
        // The key is the second column declared, but columns are compared as a map, so only its
        // key position matters, not the order of declaration.
        final HashMap<String, TableInfo.Column> _columnsTimelineTicketTable = new HashMap<String, TableInfo.Column>(11);
        _columnsTimelineTicketTable.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineTicketTable.put("timelineTicketId", new TableInfo.Column("timelineTicketId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineTicketTable.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineTicketTable.put("typeId", new TableInfo.Column("typeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineTicketTable.put("eventId", new TableInfo.Column("eventId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineTicketTable.put("sessionId", new TableInfo.Column("sessionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineTicketTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineTicketTable.put("typeName", new TableInfo.Column("typeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineTicketTable.put("totalQuantitySold", new TableInfo.Column("totalQuantitySold", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineTicketTable.put("totalSales", new TableInfo.Column("totalSales", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTimelineTicketTable.put("channel", new TableInfo.Column("channel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTimelineTicketTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTimelineTicketTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTimelineTicketTable = new TableInfo("timeline_ticket_table", _columnsTimelineTicketTable, _foreignKeysTimelineTicketTable, _indicesTimelineTicketTable);
        final TableInfo _existingTimelineTicketTable = TableInfo.read(_db, "timeline_ticket_table");
        if (!_infoTimelineTicketTable.equals(_existingTimelineTicketTable)) {
          return new RoomOpenHelper.ValidationResult(false, "timeline_ticket_table(com.prinotro.database.event.entity.TimelineTicket).\n"
                  + " Expected:\n" + _infoTimelineTicketTable + "\n"
                  + " Found:\n" + _existingTimelineTicketTable);
        }
        // Both id and eventId are NOT NULL INTEGER columns; only id is part of the key.
        final HashMap<String, TableInfo.Column> _columnsEventSessionsTable = new HashMap<String, TableInfo.Column>(4);
        _columnsEventSessionsTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventSessionsTable.put("eventId", new TableInfo.Column("eventId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventSessionsTable.put("dateTime", new TableInfo.Column("dateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventSessionsTable.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventSessionsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventSessionsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEventSessionsTable = new TableInfo("event_sessions_table", _columnsEventSessionsTable, _foreignKeysEventSessionsTable, _indicesEventSessionsTable);
        final TableInfo _existingEventSessionsTable = TableInfo.read(_db, "event_sessions_table");
        if (!_infoEventSessionsTable.equals(_existingEventSessionsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "event_sessions_table(com.prinotro.database.event.entity.EventSession).\n"
                  + " Expected:\n" + _infoEventSessionsTable + "\n"
                  + " Found:\n" + _existingEventSessionsTable);
        }
        // All five tables matched, so the open may go on.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e1a559b37411dfe055cb67d4c3896d30", "ba89977f1605ac685126d83494ef49e3");
    // Passes the builder's context and file name together with the callback above; a null name
    // gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides which SQLite implementation backs the helper.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // The empty maps declare no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Query observers are notified when any of these five tables changes; a table left off this
    // list would change without notifying them.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "event_table","sales_report_dashboard_table","tickets_sales_report_table","timeline_ticket_table","event_sessions_table");
  }

  // Deletes every row of the five tables but keeps the schema and the stored hash.
  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    // Opens the database for writing if it is not open yet, so creation or migration can run
    // before the deletes.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses one transaction, so either all five tables are emptied or none are if a delete fails.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `event_table`");
      _db.execSQL("DELETE FROM `sales_report_dashboard_table`");
      _db.execSQL("DELETE FROM `tickets_sales_report_table`");
      _db.execSQL("DELETE FROM `timeline_ticket_table`");
      _db.execSQL("DELETE FROM `event_sessions_table`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even after a failure, and then ends the transaction without committing, because
      // setTransactionSuccessful was not reached.
      super.endTransaction();
      // Checkpoints the write-ahead log into the main file so the VACUUM below works on current
      // data; the cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so when this method runs within an outer
      // transaction the space is not reclaimed.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO to the converter classes it needs; Room uses this to check that the converters
  // given to the builder cover them.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(EventDao.class, EventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SalesReportDashboardDao.class, SalesReportDashboardDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TicketsSalesReportDao.class, TicketsSalesReportDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TimelineTicketDao.class, TimelineTicketDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EventSessionDao.class, EventSessionDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No automatic migration specs are needed, so Room creates none.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations exist, so version changes rely on migrations added to the builder or
    // on destructive fallback.
    return Arrays.asList();
  }

  // Callers get the same EventDao for the life of this database object, built on the first call.
  @Override
  public EventDao eventDao() {
    // Fast path that skips the lock once the DAO exists.
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so two threads arriving together build only one DAO.
        if(_eventDao == null) {
          // The DAO takes this database and runs its queries through it.
          _eventDao = new EventDao_Impl(this);
        }
        return _eventDao;
      }
    }
  }

  @Override
  public SalesReportDashboardDao salesReportDashboardDao() {
    // Same double-checked pattern as eventDao, with this database instance as the lock shared by
    // every getter.
    if (_salesReportDashboardDao != null) {
      return _salesReportDashboardDao;
    } else {
      synchronized(this) {
        if(_salesReportDashboardDao == null) {
          // Built at most once per database instance; a new database object gets its own DAOs.
          _salesReportDashboardDao = new SalesReportDashboardDao_Impl(this);
        }
        return _salesReportDashboardDao;
      }
    }
  }

  @Override
  public TicketsSalesReportDao ticketsSalesReportDao() {
    // Fast path: a DAO already published through the volatile field is returned without locking.
    if (_ticketsSalesReportDao != null) {
      return _ticketsSalesReportDao;
    } else {
      synchronized(this) {
        if(_ticketsSalesReportDao == null) {
          _ticketsSalesReportDao = new TicketsSalesReportDao_Impl(this);
        }
        return _ticketsSalesReportDao;
      }
    }
  }

  @Override
  public TimelineTicketDao timelineTicketsDao() {
    // Returns the cached timeline DAO, building it under the shared lock on the first call.
    if (_timelineTicketDao != null) {
      return _timelineTicketDao;
    } else {
      synchronized(this) {
        if(_timelineTicketDao == null) {
          // Built on the first call only; later calls take the unlocked path above.
          _timelineTicketDao = new TimelineTicketDao_Impl(this);
        }
        return _timelineTicketDao;
      }
    }
  }

  @Override
  public EventSessionDao eventSessionDao() {
    // Because they all lock this instance, the getters' first calls wait on one another, not only
    // on calls to the same getter.
    if (_eventSessionDao != null) {
      return _eventSessionDao;
    } else {
      synchronized(this) {
        if(_eventSessionDao == null) {
          // Built with this database, like the other four DAOs.
          _eventSessionDao = new EventSessionDao_Impl(this);
        }
        return _eventSessionDao;
      }
    }
  }
}
