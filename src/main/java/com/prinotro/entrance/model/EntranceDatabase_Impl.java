/*
 * Implements the entrance SQLite database on Room. It creates six tables on a fresh file, checks
 * an existing file's layout against the expected schema when it opens, and hands out six DAOs,
 * each built lazily on first request. RoomOpenHelper drives the delegate built in
 * createOpenHelper: createAllTables runs for a new file, onValidateSchema checks the tables before
 * use, and onOpen runs last on every open. The table definitions in createAllTables and the
 * expectations in onValidateSchema must describe exactly the same columns, keys and indices, or
 * opening the database fails. clearAllTables empties every table in one transaction and then
 * compacts the file.
 */
package com.prinotro.entrance.model;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.prinotro.entrance.model.dao.EntranceReportDao;
import com.prinotro.entrance.model.dao.EntranceReportDao_Impl;
import com.prinotro.entrance.model.dao.GuestDao;
import com.prinotro.entrance.model.dao.GuestDao_Impl;
import com.prinotro.entrance.model.dao.GuestTypeDao;
import com.prinotro.entrance.model.dao.GuestTypeDao_Impl;
import com.prinotro.entrance.model.dao.HistoryDao;
import com.prinotro.entrance.model.dao.HistoryDao_Impl;
import com.prinotro.entrance.model.dao.ValidationsByHourDao;
import com.prinotro.entrance.model.dao.ValidationsByHourDao_Impl;
import com.prinotro.entrance.model.dao.ValidationsByItemDao;
import com.prinotro.entrance.model.dao.ValidationsByItemDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database whose abstract DAO accessors are answered by the double-checked getters at the
 * end of the class; all six getters lock on this instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EntranceDatabase_Impl extends EntranceDatabase {
  // Cached DAO, null until guestDao() first runs; volatile so a thread reading it outside the lock
  // sees a fully constructed object.
  private volatile GuestDao _guestDao;

  // Cached DAO, filled once by guestTypeDao() under the instance lock.
  private volatile GuestTypeDao _guestTypeDao;

  // Cached DAO, filled once by reportDao() under the instance lock.
  private volatile EntranceReportDao _entranceReportDao;

  // Cached DAO, filled once by validationHours() under the instance lock.
  private volatile ValidationsByHourDao _validationsByHourDao;

  // Cached DAO, filled once by validationItems() under the instance lock.
  private volatile ValidationsByItemDao _validationsByItemDao;

  // Cached DAO, filled once by historyDao() under the instance lock.
  private volatile HistoryDao _historyDao;

  // Wraps the schema delegate in a RoomOpenHelper and builds the platform open helper from the
  // factory in the configuration; Room calls this once while setting up the database.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 15 is the schema version handed to RoomOpenHelper; a file at a different version goes
    // through migration or dropAllTables instead of createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(15) {
      // Called only for a brand-new file. Each statement uses IF NOT EXISTS, so running it over
      // existing tables does not fail.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // guest_typeId must name an existing key in guest_type_table once foreign keys are on, so
        // a guest type row has to be stored before any guest that uses it. Nullable columns here
        // (buyerDocument, refundedAt, holderId, operatorId) must stay marked not-null false in
        // onValidateSchema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `guest_table` (`guest_guestId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `guest_id` TEXT NOT NULL, `guest_eventId` TEXT NOT NULL, `guest_sessionId` TEXT NOT NULL, `guest_ticketCode` TEXT NOT NULL, `guest_buyerId` TEXT NOT NULL, `guest_transactionId` TEXT NOT NULL, `guest_buyerName` TEXT NOT NULL, `guest_buyerEmail` TEXT NOT NULL, `guest_buyerDocument` TEXT, `guest_typeId` TEXT NOT NULL, `guest_typeGroup` TEXT NOT NULL, `guest_typeItem` TEXT NOT NULL, `guest_seatLocator` TEXT NOT NULL, `guest_refundedAt` TEXT, `guest_refunded` INTEGER NOT NULL, `guest_checked` INTEGER NOT NULL, `guest_pending` INTEGER NOT NULL, `guest_read` INTEGER NOT NULL, `guest_lastUpdate` INTEGER NOT NULL, `guest_transferred` INTEGER NOT NULL, `guest_external` INTEGER NOT NULL, `guest_holderId` INTEGER, `guest_holderName` TEXT NOT NULL, `guest_holderEmail` TEXT NOT NULL, `guest_operatorId` INTEGER, `guest_operatorName` TEXT NOT NULL, `guest_operatorEmail` TEXT NOT NULL, `guest_lastCheckinId` INTEGER NOT NULL, `guest_lastCheckinTimestamp` INTEGER NOT NULL, `guest_updated` INTEGER NOT NULL, FOREIGN KEY(`guest_typeId`) REFERENCES `guest_type_table`(`key`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // The unique index allows the same guest_id under different events or sessions but rejects
        // a second row with the same event, id and session.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_guest_table_guest_eventId_guest_id_guest_sessionId` ON `guest_table` (`guest_eventId`, `guest_id`, `guest_sessionId`)");
        // Indexes the child side of the foreign key so checks and lookups by guest type need not
        // scan the whole guest table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_guest_table_guest_typeId` ON `guest_table` (`guest_typeId`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `guest_type_table` (`key` TEXT NOT NULL, `eventId` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `groupId` TEXT NOT NULL, `group` TEXT NOT NULL, `itemId` TEXT NOT NULL, `item` TEXT NOT NULL, `selected` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // The scan timestamp is the primary key, so two scans recorded with the same timestamp
        // value collide.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `scan_history_table` (`timestamp` INTEGER NOT NULL, `eventId` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `type` INTEGER NOT NULL, `code` TEXT NOT NULL, `ticketId` TEXT, PRIMARY KEY(`timestamp`))");
        // One report row per session, keyed by report_sessionId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `entrance_report_table` (`report_sessionId` TEXT NOT NULL, `startTime` TEXT NOT NULL, `finishTime` TEXT NOT NULL, `validatedCount` INTEGER NOT NULL, `totalSold` INTEGER NOT NULL, `duration` TEXT NOT NULL, `percent` INTEGER NOT NULL, PRIMARY KEY(`report_sessionId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `validations_by_item_table` (`id` INTEGER NOT NULL, `sessionId` TEXT NOT NULL, `parent` INTEGER, `parentName` TEXT, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `soldCount` INTEGER NOT NULL, `validatedCount` INTEGER NOT NULL, `external` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // datetime alone is the primary key, so two sessions cannot both hold a row for the same
        // datetime value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `validations_by_hour_table` (`datetime` INTEGER NOT NULL, `sessionId` TEXT NOT NULL, `position` INTEGER NOT NULL, `count` INTEGER NOT NULL, `updated` INTEGER NOT NULL, PRIMARY KEY(`datetime`))");
        // Room keeps one row here holding the schema identity hash; on later opens RoomOpenHelper
        // compares that stored hash with the one passed to its constructor.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This string must equal the identity hash given to RoomOpenHelper below; if they differ,
        // opening the file is rejected.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ac8e8e036b0fd4d1d5d445ae353933d6')");
      }

      // Used when a version change has no migration path and destructive fallback is allowed;
      // every table created above is dropped, but room_master_table is left in place.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `guest_table`");
        _db.execSQL("DROP TABLE IF EXISTS `guest_type_table`");
        _db.execSQL("DROP TABLE IF EXISTS `scan_history_table`");
        _db.execSQL("DROP TABLE IF EXISTS `entrance_report_table`");
        _db.execSQL("DROP TABLE IF EXISTS `validations_by_item_table`");
        _db.execSQL("DROP TABLE IF EXISTS `validations_by_hour_table`");
        // mCallbacks holds any RoomDatabase callbacks registered when the database was built; it
        // can be null when none were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a new file; it only forwards the event to the registered
      // callbacks.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or migration and validation.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection in the base class before anything else uses it.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up Room's change tracking on this connection so that observers of the six tables
        // listed in createInvalidationTracker are told about writes.
        internalInitInvalidationTracker(_db);
        // Registered callbacks see the connection only after foreign keys and tracking are in
        // place.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migration steps; DBUtil drops any FTS content-sync triggers present in the
      // file.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing to do after migrations; validation still follows through onValidateSchema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Builds the expected TableInfo for each table, reads the actual one from the file with
      // TableInfo.read and compares them; the first mismatch returns a failed result whose message
      // names the table, the expected entity class and both layouts.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // TableInfo.Column arguments are name, SQL type, not-null flag, position in the primary
        // key (0 for none), default value and origin. For example, guest_guestId has position 1
        // because it is the only primary key column.
        final HashMap<String, TableInfo.Column> _columnsGuestTable = new HashMap<String, TableInfo.Column>(31);
        _columnsGuestTable.put("guest_guestId", new TableInfo.Column("guest_guestId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestTable.put("guest_id", new TableInfo.Column("guest_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestTable.put("guest_eventId", new TableInfo.Column("guest_eventId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestTable.put("guest_sessionId", new TableInfo.Column("guest_sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestTable.put("guest_ticketCode", new TableInfo.Column("guest_ticketCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestTable.put("guest_buyerId", new TableInfo.Column("guest_buyerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestTable.put("guest_transactionId", new TableInfo.Column("guest_transactionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestTable.put("guest_buyerName", new TableInfo.Column("guest_buyerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestTable.put("guest_buyerEmail", new TableInfo.Column("guest_buyerEmail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // guest_buyerDocument is nullable (not-null false), matching the TEXT column without NOT
        // NULL in createAllTables; flipping either side alone makes validation fail.
        _columnsGuestTable.put("guest_buyerDocument", new TableInfo.Column("guest_buyerDocument", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestTable.put("guest_typeId", new TableInfo.Column("guest_typeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestTable.put("guest_typeGroup", new TableInfo.Column("guest_typeGroup", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestTable.put("guest_typeItem", new TableInfo.Column("guest_typeItem", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestTable.put("guest_seatLocator", new TableInfo.Column("guest_seatLocator", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestTable.put("guest_refundedAt", new TableInfo.Column("guest_refundedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestTable.put("guest_refunded", new TableInfo.Column("guest_refunded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestTable.put("guest_checked", new TableInfo.Column("guest_checked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestTable.put("guest_pending", new TableInfo.Column("guest_pending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestTable.put("guest_read", new TableInfo.Column("guest_read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestTable.put("guest_lastUpdate", new TableInfo.Column("guest_lastUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestTable.put("guest_transferred", new TableInfo.Column("guest_transferred", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestTable.put("guest_external", new TableInfo.Column("guest_external", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestTable.put("guest_holderId", new TableInfo.Column("guest_holderId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestTable.put("guest_holderName", new TableInfo.Column("guest_holderName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestTable.put("guest_holderEmail", new TableInfo.Column("guest_holderEmail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestTable.put("guest_operatorId", new TableInfo.Column("guest_operatorId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestTable.put("guest_operatorName", new TableInfo.Column("guest_operatorName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestTable.put("guest_operatorEmail", new TableInfo.Column("guest_operatorEmail", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestTable.put("guest_lastCheckinId", new TableInfo.Column("guest_lastCheckinId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestTable.put("guest_lastCheckinTimestamp", new TableInfo.Column("guest_lastCheckinTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestTable.put("guest_updated", new TableInfo.Column("guest_updated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The foreign key mirrors createAllTables: guest_typeId points at key in guest_type_table,
        // with NO ACTION on update and delete.
        final HashSet<TableInfo.ForeignKey> _foreignKeysGuestTable = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysGuestTable.add(new TableInfo.ForeignKey("guest_type_table", "NO ACTION", "NO ACTION", Arrays.asList("guest_typeId"), Arrays.asList("key")));
        // The expected indices must match the two CREATE INDEX statements, including the
        // uniqueness flag and the ascending order of each column.
        final HashSet<TableInfo.Index> _indicesGuestTable = new HashSet<TableInfo.Index>(2);
        _indicesGuestTable.add(new TableInfo.Index("index_guest_table_guest_eventId_guest_id_guest_sessionId", true, Arrays.asList("guest_eventId", "guest_id", "guest_sessionId"), Arrays.asList("ASC", "ASC", "ASC")));
        _indicesGuestTable.add(new TableInfo.Index("index_guest_table_guest_typeId", false, Arrays.asList("guest_typeId"), Arrays.asList("ASC")));
        final TableInfo _infoGuestTable = new TableInfo("guest_table", _columnsGuestTable, _foreignKeysGuestTable, _indicesGuestTable);
        final TableInfo _existingGuestTable = TableInfo.read(_db, "guest_table");
        // TableInfo equality compares columns, foreign keys and indices; any difference stops
        // validation here and the later tables are not checked.
        if (!_infoGuestTable.equals(_existingGuestTable)) {
          return new RoomOpenHelper.ValidationResult(false, "guest_table(com.prinotro.entrance.model.entity.Guest).\n"
                  + " Expected:\n" + _infoGuestTable + "\n"
                  + " Found:\n" + _existingGuestTable);
        }
        // guest_type_table has no foreign keys or indices, so its sets are empty, and its single
        // primary key column is key.
        final HashMap<String, TableInfo.Column> _columnsGuestTypeTable = new HashMap<String, TableInfo.Column>(8);
        _columnsGuestTypeTable.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestTypeTable.put("eventId", new TableInfo.Column("eventId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestTypeTable.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestTypeTable.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestTypeTable.put("group", new TableInfo.Column("group", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestTypeTable.put("itemId", new TableInfo.Column("itemId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestTypeTable.put("item", new TableInfo.Column("item", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGuestTypeTable.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGuestTypeTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGuestTypeTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGuestTypeTable = new TableInfo("guest_type_table", _columnsGuestTypeTable, _foreignKeysGuestTypeTable, _indicesGuestTypeTable);
        final TableInfo _existingGuestTypeTable = TableInfo.read(_db, "guest_type_table");
        if (!_infoGuestTypeTable.equals(_existingGuestTypeTable)) {
          return new RoomOpenHelper.ValidationResult(false, "guest_type_table(com.prinotro.entrance.model.entity.GuestType).\n"
                  + " Expected:\n" + _infoGuestTypeTable + "\n"
                  + " Found:\n" + _existingGuestTypeTable);
        }
        // scan_history_table is keyed only by timestamp; ticketId is its one nullable column.
        final HashMap<String, TableInfo.Column> _columnsScanHistoryTable = new HashMap<String, TableInfo.Column>(6);
        _columnsScanHistoryTable.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanHistoryTable.put("eventId", new TableInfo.Column("eventId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanHistoryTable.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanHistoryTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanHistoryTable.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanHistoryTable.put("ticketId", new TableInfo.Column("ticketId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScanHistoryTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesScanHistoryTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScanHistoryTable = new TableInfo("scan_history_table", _columnsScanHistoryTable, _foreignKeysScanHistoryTable, _indicesScanHistoryTable);
        final TableInfo _existingScanHistoryTable = TableInfo.read(_db, "scan_history_table");
        if (!_infoScanHistoryTable.equals(_existingScanHistoryTable)) {
          return new RoomOpenHelper.ValidationResult(false, "scan_history_table(com.prinotro.entrance.model.entity.HistoryItem).\n"
                  + " Expected:\n" + _infoScanHistoryTable + "\n"
                  + " Found:\n" + _existingScanHistoryTable);
        }
        // entrance_report_table has seven columns with report_sessionId as its sole primary key
        // column.
        final HashMap<String, TableInfo.Column> _columnsEntranceReportTable = new HashMap<String, TableInfo.Column>(7);
        _columnsEntranceReportTable.put("report_sessionId", new TableInfo.Column("report_sessionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntranceReportTable.put("startTime", new TableInfo.Column("startTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntranceReportTable.put("finishTime", new TableInfo.Column("finishTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntranceReportTable.put("validatedCount", new TableInfo.Column("validatedCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntranceReportTable.put("totalSold", new TableInfo.Column("totalSold", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntranceReportTable.put("duration", new TableInfo.Column("duration", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntranceReportTable.put("percent", new TableInfo.Column("percent", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEntranceReportTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEntranceReportTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEntranceReportTable = new TableInfo("entrance_report_table", _columnsEntranceReportTable, _foreignKeysEntranceReportTable, _indicesEntranceReportTable);
        final TableInfo _existingEntranceReportTable = TableInfo.read(_db, "entrance_report_table");
        if (!_infoEntranceReportTable.equals(_existingEntranceReportTable)) {
          return new RoomOpenHelper.ValidationResult(false, "entrance_report_table(com.prinotro.entrance.model.entity.EntranceReport).\n"
                  + " Expected:\n" + _infoEntranceReportTable + "\n"
                  + " Found:\n" + _existingEntranceReportTable);
        }
        // In validations_by_item_table only parent and parentName may be null; id is the key.
        final HashMap<String, TableInfo.Column> _columnsValidationsByItemTable = new HashMap<String, TableInfo.Column>(9);
        _columnsValidationsByItemTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValidationsByItemTable.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValidationsByItemTable.put("parent", new TableInfo.Column("parent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValidationsByItemTable.put("parentName", new TableInfo.Column("parentName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValidationsByItemTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValidationsByItemTable.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValidationsByItemTable.put("soldCount", new TableInfo.Column("soldCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValidationsByItemTable.put("validatedCount", new TableInfo.Column("validatedCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValidationsByItemTable.put("external", new TableInfo.Column("external", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysValidationsByItemTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesValidationsByItemTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoValidationsByItemTable = new TableInfo("validations_by_item_table", _columnsValidationsByItemTable, _foreignKeysValidationsByItemTable, _indicesValidationsByItemTable);
        final TableInfo _existingValidationsByItemTable = TableInfo.read(_db, "validations_by_item_table");
        if (!_infoValidationsByItemTable.equals(_existingValidationsByItemTable)) {
          return new RoomOpenHelper.ValidationResult(false, "validations_by_item_table(com.prinotro.entrance.model.entity.ValidationsByItem).\n"
                  + " Expected:\n" + _infoValidationsByItemTable + "\n"
                  + " Found:\n" + _existingValidationsByItemTable);
        }
        // validations_by_hour_table expects datetime as its single primary key column, with every
        // column not-null.
        final HashMap<String, TableInfo.Column> _columnsValidationsByHourTable = new HashMap<String, TableInfo.Column>(5);
        _columnsValidationsByHourTable.put("datetime", new TableInfo.Column("datetime", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValidationsByHourTable.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValidationsByHourTable.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValidationsByHourTable.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsValidationsByHourTable.put("updated", new TableInfo.Column("updated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysValidationsByHourTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesValidationsByHourTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoValidationsByHourTable = new TableInfo("validations_by_hour_table", _columnsValidationsByHourTable, _foreignKeysValidationsByHourTable, _indicesValidationsByHourTable);
        final TableInfo _existingValidationsByHourTable = TableInfo.read(_db, "validations_by_hour_table");
        if (!_infoValidationsByHourTable.equals(_existingValidationsByHourTable)) {
          return new RoomOpenHelper.ValidationResult(false, "validations_by_hour_table(com.prinotro.entrance.model.entity.ValidationsByHour).\n"
                  + " Expected:\n" + _infoValidationsByHourTable + "\n"
                  + " Found:\n" + _existingValidationsByHourTable);
        }
        // Reached only when all six tables matched their expected layout.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ac8e8e036b0fd4d1d5d445ae353933d6", "a2388cd36ce60c38bcf5c6cea2737e22");
    // The open helper gets the context, the database name from the configuration and the
    // RoomOpenHelper callback, so every lifecycle event goes through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Tells the tracker which tables to watch: the six tables, with no FTS shadow tables and no
  // views mapped to underlying tables.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "guest_table","guest_type_table","scan_history_table","entrance_report_table","validations_by_item_table","validations_by_hour_table");
  }

  // Deletes every row of every table. It must not run on the main thread, and it finishes by
  // checkpointing the write-ahead log and vacuuming the file.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes and VACUUM below can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Defers foreign key checks to commit time, so the delete order cannot fail on guest rows
      // that point at guest type rows.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      // Guests are deleted before their types; with the checks deferred, only the final empty
      // state is checked at commit.
      _db.execSQL("DELETE FROM `guest_table`");
      _db.execSQL("DELETE FROM `guest_type_table`");
      _db.execSQL("DELETE FROM `scan_history_table`");
      _db.execSQL("DELETE FROM `entrance_report_table`");
      _db.execSQL("DELETE FROM `validations_by_item_table`");
      _db.execSQL("DELETE FROM `validations_by_hour_table`");
      // Without this mark, endTransaction rolls all the deletes back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally even after a failed delete; it copies pending log pages into the main file
      // so the freed space can be reclaimed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so when the caller still holds an outer
      // transaction the compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation needs, so Room can check
  // them against the converters supplied when the database was built.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(GuestDao.class, GuestDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GuestTypeDao.class, GuestTypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EntranceReportDao.class, EntranceReportDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ValidationsByHourDao.class, ValidationsByHourDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ValidationsByItemDao.class, ValidationsByItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HistoryDao.class, HistoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set, so no auto-migration spec instances need to be supplied for this
  // database.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns no auto-migrations; moving from another schema version depends on migrations supplied
  // in the configuration or on destructive fallback.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Double-checked lazy creation: the unsynchronized read serves most calls, and the check
  // repeated inside the lock keeps two threads from each building a DAO.
  @Override
  public GuestDao guestDao() {
    if (_guestDao != null) {
      return _guestDao;
    } else {
      synchronized(this) {
        if(_guestDao == null) {
          _guestDao = new GuestDao_Impl(this);
        }
        return _guestDao;
      }
    }
  }

  // Same double-checked pattern as guestDao, locking on this instance.
  @Override
  public GuestTypeDao guestTypeDao() {
    if (_guestTypeDao != null) {
      return _guestTypeDao;
    } else {
      synchronized(this) {
        if(_guestTypeDao == null) {
          _guestTypeDao = new GuestTypeDao_Impl(this);
        }
        return _guestTypeDao;
      }
    }
  }

  // Same double-checked pattern; the DAO built here reads and writes entrance report data through
  // this database.
  @Override
  public EntranceReportDao reportDao() {
    if (_entranceReportDao != null) {
      return _entranceReportDao;
    } else {
      synchronized(this) {
        if(_entranceReportDao == null) {
          _entranceReportDao = new EntranceReportDao_Impl(this);
        }
        return _entranceReportDao;
      }
    }
  }

  // Same double-checked pattern, building the DAO for hourly validation counts.
  @Override
  public ValidationsByHourDao validationHours() {
    if (_validationsByHourDao != null) {
      return _validationsByHourDao;
    } else {
      synchronized(this) {
        if(_validationsByHourDao == null) {
          _validationsByHourDao = new ValidationsByHourDao_Impl(this);
        }
        return _validationsByHourDao;
      }
    }
  }

  // Same double-checked pattern, building the DAO for per-item validation counts.
  @Override
  public ValidationsByItemDao validationItems() {
    if (_validationsByItemDao != null) {
      return _validationsByItemDao;
    } else {
      synchronized(this) {
        if(_validationsByItemDao == null) {
          _validationsByItemDao = new ValidationsByItemDao_Impl(this);
        }
        return _validationsByItemDao;
      }
    }
  }

  // Same double-checked pattern, building the DAO for scan history; once built, the same instance
  // is returned on every call.
  @Override
  public HistoryDao historyDao() {
    if (_historyDao != null) {
      return _historyDao;
    } else {
      synchronized(this) {
        if(_historyDao == null) {
          _historyDao = new HistoryDao_Impl(this);
        }
        return _historyDao;
      }
    }
  }
}
