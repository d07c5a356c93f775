/*
 * Builds the SQLite open helper for the transaction database and gives Room the create, drop, open
 * and validate steps it calls while opening the file. On first creation the two tables and Room's
 * master table are made. On each open, the stored schema is compared column by column with the
 * expected layout, and a mismatch is reported instead of the database opening. An invalidation
 * tracker watches both tables so observers learn of writes. The three DAO getters build their DAOs
 * on this instance, so all DAOs share its connection and transactions.
 */
package com.prinotro.database.pos;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.prinotro.database.pos.dao.PosTransactionDao;
import com.prinotro.database.pos.dao.PosTransactionDao_Impl;
import com.prinotro.database.pos.dao.PrinotroTransactionDao;
import com.prinotro.database.pos.dao.PrinotroTransactionDao_Impl;
import com.prinotro.database.pos.dao.TransactionDao;
import com.prinotro.database.pos.dao.TransactionDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room implementation of TransactionDatabase (schema version 8): creates and checks the card-terminal
 * and prinotro transaction tables and hands out one lazily built DAO of each kind per database instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TransactionDatabase_Impl extends TransactionDatabase {
  // volatile, so a DAO published by one thread is seen fully built by the others in the
  // double-checked getters below.
  private volatile PosTransactionDao _posTransactionDao;

  private volatile PrinotroTransactionDao _prinotroTransactionDao;

  private volatile TransactionDao _transactionDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The two strings passed after the delegate are checked against what room_master_table holds
    // when an existing file is opened.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `pos_transaction` (`id` TEXT NOT NULL, `merchant_id` TEXT NOT NULL, `payment_method` TEXT NOT NULL, `type` TEXT NOT NULL, `status` TEXT NOT NULL, `amount` INTEGER NOT NULL, `created_at` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `prinotro_transaction` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `transaction_id` TEXT NOT NULL, `eventId` TEXT NOT NULL, `status` TEXT NOT NULL, `posNsu` TEXT NOT NULL, `posAuthCode` TEXT NOT NULL)");
        // room_master_table stores the schema's identity string, so a later open can tell whether
        // the file matches this code.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a6c734fb05b8f9445893a77d0f8f5a0d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Runs when Room falls back to a destructive migration: all data in both tables is lost,
        // and then each registered callback is told.
        _db.execSQL("DROP TABLE IF EXISTS `pos_transaction`");
        _db.execSQL("DROP TABLE IF EXISTS `prinotro_transaction`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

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
        // mDatabase and the invalidation tracker are set before the user callbacks run, so a
        // callback can already use this database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsPosTransaction = new HashMap<String, TableInfo.Column>(7);
        // The arguments are name, declared type, NOT NULL flag, primary key position (1 for the
        // only key column, 0 for the others) and default value. They must match the CREATE
        // statement above, or every open fails validation.
        _columnsPosTransaction.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosTransaction.put("merchant_id", new TableInfo.Column("merchant_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosTransaction.put("payment_method", new TableInfo.Column("payment_method", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosTransaction.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosTransaction.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosTransaction.put("amount", new TableInfo.Column("amount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosTransaction.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPosTransaction = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPosTransaction = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPosTransaction = new TableInfo("pos_transaction", _columnsPosTransaction, _foreignKeysPosTransaction, _indicesPosTransaction);
        final TableInfo _existingPosTransaction = TableInfo.read(_db, "pos_transaction");
        if (!_infoPosTransaction.equals(_existingPosTransaction)) {
          return new RoomOpenHelper.ValidationResult(false, "pos_transaction(com.prinotro.database.pos.entity.PosTransaction).\n"
                  + " Expected:\n" + _infoPosTransaction + "\n"
                  + " Found:\n" + _existingPosTransaction);
        }
        final HashMap<String, TableInfo.Column> _columnsPrinotroTransaction = new HashMap<String, TableInfo.Column>(6);
        // Here the key is an INTEGER AUTOINCREMENT id, unlike the TEXT key of pos_transaction.
        _columnsPrinotroTransaction.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinotroTransaction.put("transaction_id", new TableInfo.Column("transaction_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinotroTransaction.put("eventId", new TableInfo.Column("eventId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinotroTransaction.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinotroTransaction.put("posNsu", new TableInfo.Column("posNsu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrinotroTransaction.put("posAuthCode", new TableInfo.Column("posAuthCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrinotroTransaction = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPrinotroTransaction = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrinotroTransaction = new TableInfo("prinotro_transaction", _columnsPrinotroTransaction, _foreignKeysPrinotroTransaction, _indicesPrinotroTransaction);
        final TableInfo _existingPrinotroTransaction = TableInfo.read(_db, "prinotro_transaction");
        if (!_infoPrinotroTransaction.equals(_existingPrinotroTransaction)) {
          return new RoomOpenHelper.ValidationResult(false, "prinotro_transaction(com.prinotro.database.pos.entity.PrinotroTransaction).\n"
                  + " Expected:\n" + _infoPrinotroTransaction + "\n"
                  + " Found:\n" + _existingPrinotroTransaction);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a6c734fb05b8f9445893a77d0f8f5a0d", "1d122c089441404c13333eb2cd11bdb9");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so only the two named tables are tracked for
    // changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "pos_transaction","prinotro_transaction");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the deletes, the checkpoint and the VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `pos_transaction`");
      _db.execSQL("DELETE FROM `prinotro_transaction`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes pending changes into the main
      // file. VACUUM runs only when no outer transaction is still open, because SQLite refuses to
      // VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes it needs, so Room can check them against
    // the converters supplied when the database is built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PosTransactionDao.class, PosTransactionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PrinotroTransactionDao.class, PrinotroTransactionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TransactionDao.class, TransactionDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so this set and the list returned below are both empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public PosTransactionDao posDao() {
    // Double-checked locking: the unlocked read serves the common case, and the second check under
    // the lock stops two threads from each creating a DAO.
    if (_posTransactionDao != null) {
      return _posTransactionDao;
    } else {
      synchronized(this) {
        if(_posTransactionDao == null) {
          _posTransactionDao = new PosTransactionDao_Impl(this);
        }
        return _posTransactionDao;
      }
    }
  }

  @Override
  public PrinotroTransactionDao prinotroDao() {
    if (_prinotroTransactionDao != null) {
      return _prinotroTransactionDao;
    } else {
      // Same lazy pattern as posDao; all three getters lock on this database object.
      synchronized(this) {
        if(_prinotroTransactionDao == null) {
          _prinotroTransactionDao = new PrinotroTransactionDao_Impl(this);
        }
        return _prinotroTransactionDao;
      }
    }
  }

  @Override
  public TransactionDao transactionDao() {
    if (_transactionDao != null) {
      return _transactionDao;
    } else {
      // The shared lock means building one DAO briefly blocks the first creation of the others,
      // but never a call after creation.
      synchronized(this) {
        if(_transactionDao == null) {
          _transactionDao = new TransactionDao_Impl(this);
        }
        return _transactionDao;
      }
    }
  }
}
