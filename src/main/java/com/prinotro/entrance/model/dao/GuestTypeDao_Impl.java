/*
 * Reads and writes guest type rows in a Room database. The constructor builds four adapters once,
 * and they turn GuestType objects into bound INSERT, UPDATE and DELETE statements; query methods
 * turn cursor rows back into GuestType objects through one shared converter. Every write wraps its
 * statements in beginTransaction and endTransaction on the shared RoomDatabase, so a batch that
 * fails partway is rolled back as a whole. Methods returning LiveData rerun their query whenever
 * guest_type_table changes, while those returning plain values run once on the calling thread.
 * Most queries scope rows by eventId and sessionId, and selection is a 0/1 selected column.
 */
package com.prinotro.entrance.model.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prinotro.entrance.model.entity.GuestType;


import java.lang.StringBuilder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for guest_type_table, written by hand against the schema EntranceDatabase_Impl creates. Each
 * query is the DAO's own with its names put on that table: a type's id is its key and its name the item;
 * the table keeps no updated flag, so the selection updates set selected alone.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GuestTypeDao_Impl implements GuestTypeDao {
  // Shared database for every adapter and query; each method asserts it is not inside a suspending
  // transaction before using it.
  private final RoomDatabase __db;

  // OR REPLACE insert: a row that conflicts with an existing one replaces it with the new values,
  // including its selected flag.
  private final EntityInsertionAdapter<GuestType> __insertionAdapterOfGuestType;

  // Deletes by key alone; the other fields of the passed object play no part.
  private final EntityDeletionOrUpdateAdapter<GuestType> __deletionAdapterOfGuestType;

  // Rewrites every column of the row whose key matches the object's key.
  private final EntityDeletionOrUpdateAdapter<GuestType> __updateAdapterOfGuestType;

  // OR IGNORE insert, used only by insertNew: a conflicting row is skipped and the stored row
  // keeps its values.
  private final EntityInsertionAdapter<GuestType> __insertionAdapterOfGuestType_1;

  public GuestTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGuestType = new EntityInsertionAdapter<GuestType>(__db) {
      @Override
      public String createQuery() {
        // The eight placeholders follow this column order, and bind fills positions 1 to 8 in the
        // same order.
        return "INSERT OR REPLACE INTO `guest_type_table` (`key`,`eventId`,`sessionId`,`groupId`,`group`,`itemId`,`item`,`selected`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GuestType value) {
        // These seven strings are bound with no null check, unlike the query arguments further
        // down, which bind SQL NULL when an argument is null.
        stmt.bindString(1, value.getKey());
        stmt.bindString(2, value.getEventId());
        stmt.bindString(3, value.getSessionId());
        stmt.bindString(4, value.getGroupId());
        stmt.bindString(5, value.getGroup());
        stmt.bindString(6, value.getItemId());
        stmt.bindString(7, value.getItem());
        final int _tmpSelected;
        // SQLite has no boolean type, so selected is stored as 1 for true and 0 for false; the
        // converter reads any nonzero value back as true.
        _tmpSelected = value.getSelected() ? 1 : 0;
        stmt.bindLong(8, _tmpSelected);
      }
    };
    this.__deletionAdapterOfGuestType = new EntityDeletionOrUpdateAdapter<GuestType>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `guest_type_table` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GuestType value) {
        stmt.bindString(1, value.getKey());
      }
    };
    this.__updateAdapterOfGuestType = new EntityDeletionOrUpdateAdapter<GuestType>(__db) {
      @Override
      public String createQuery() {
        // The ninth placeholder repeats the key for the WHERE clause, so the key column is set to
        // the value it already has and the row keeps its identity.
        return "UPDATE OR REPLACE `guest_type_table` SET `key` = ?,`eventId` = ?,`sessionId` = ?,`groupId` = ?,`group` = ?,`itemId` = ?,`item` = ?,`selected` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GuestType value) {
        stmt.bindString(1, value.getKey());
        stmt.bindString(2, value.getEventId());
        stmt.bindString(3, value.getSessionId());
        stmt.bindString(4, value.getGroupId());
        stmt.bindString(5, value.getGroup());
        stmt.bindString(6, value.getItemId());
        stmt.bindString(7, value.getItem());
        final int _tmpSelected;
        _tmpSelected = value.getSelected() ? 1 : 0;
        stmt.bindLong(8, _tmpSelected);
        // Binds the WHERE key; an object whose key matches no row changes nothing.
        stmt.bindString(9, value.getKey());
      }
    };
    this.__insertionAdapterOfGuestType_1 = new EntityInsertionAdapter<GuestType>(__db) {
      @Override
      public String createQuery() {
        // Unlike the OR REPLACE adapter above, an existing conflicting row is left exactly as it
        // was.
        return "INSERT OR IGNORE INTO `guest_type_table` (`key`,`eventId`,`sessionId`,`groupId`,`group`,`itemId`,`item`,`selected`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GuestType value) {
        stmt.bindString(1, value.getKey());
        stmt.bindString(2, value.getEventId());
        stmt.bindString(3, value.getSessionId());
        stmt.bindString(4, value.getGroupId());
        stmt.bindString(5, value.getGroup());
        stmt.bindString(6, value.getItemId());
        stmt.bindString(7, value.getItem());
        final int _tmpSelected;
        _tmpSelected = value.getSelected() ? 1 : 0;
        stmt.bindLong(8, _tmpSelected);
      }
    };
  }

  @Override
  public void insert(final GuestType obj) {
    // Room rejects this blocking call inside a suspending transaction. After that check, the write
    // runs in a transaction that is committed only if setTransactionSuccessful is reached.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGuestType.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when the insert throws; without setTransactionSuccessful the transaction is
      // rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends GuestType> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in under one transaction, so a failure partway leaves none of its rows
      // written; an empty list writes nothing.
      __insertionAdapterOfGuestType.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final GuestType obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, and that count is dropped here.
      __updateAdapterOfGuestType.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends GuestType> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element is bound and executed in turn, all inside the one transaction.
      __updateAdapterOfGuestType.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final GuestType obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches by key; a key that is not in the table is not an error.
      __deletionAdapterOfGuestType.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<? extends GuestType> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfGuestType.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<GuestType>> getTypes(final String eventId, final String sessionId) {
    // In SQL a comparison with NULL is never true, so a null eventId or sessionId yields an empty
    // list, not the rows whose columns are null.
    final String _sql = "SELECT * FROM guest_type_table WHERE eventId = ? AND sessionId = ?";
    // The 2 is the number of placeholders in the SQL and must change with it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    _argIndex++;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    _argIndex++;
    // The LiveData reruns the callable each time guest_type_table is invalidated; false means the
    // query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"guest_type_table"}, false, new Callable<List<GuestType>>() {
      @Override
      public List<GuestType> call() throws Exception {
        // The same bound statement is reused on every rerun, so it cannot be released after the
        // first query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sized from the cursor's row count; each row is turned into an object by the shared
          // converter.
          final List<GuestType> _result = new ArrayList<GuestType>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comPrinotroEntranceModelEntityGuestType(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the statement to Room's pool only when the callable is garbage collected, because
      // the LiveData may rerun it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<GuestType> getTypes(final boolean selected, final String eventId, final String sessionId) {
    // Runs once on the caller's thread, unlike the LiveData overload, and returns only rows whose
    // selected value equals the argument.
    final String _sql = "SELECT * FROM guest_type_table WHERE selected = ? AND eventId = ? AND sessionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // true binds 1 and false binds 0, matching how selected is stored.
    final int _tmp_selected = selected ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_selected);
    _argIndex++;
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    _argIndex++;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<GuestType> _result = new ArrayList<GuestType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comPrinotroEntranceModelEntityGuestType(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is used only once here, so it goes back to the pool as soon as the cursor
      // closes.
      _statement.release();
    }
  }

  @Override
  public LiveData<List<GuestType>> getTypes(final String term, final String eventId, final String sessionId) {
    // Matches rows whose item contains term anywhere. For example, term "vip" gives the pattern
    // %vip%, which also matches "VIP guest" because SQLite's default LIKE ignores ASCII case. Any
    // % or _ inside term acts as a wildcard, and a null term makes the pattern NULL, so nothing
    // matches. LIMIT 1 caps the list at one row, and with no ORDER BY which row comes back is not
    // fixed.
    final String _sql = "SELECT * FROM guest_type_table WHERE item LIKE '%' || ? || '%' AND eventId = ? AND sessionId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (term == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term);
    }
    _argIndex++;
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    _argIndex++;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[]{"guest_type_table"}, false, new Callable<List<GuestType>>() {
      @Override
      public List<GuestType> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<GuestType> _result = new ArrayList<GuestType>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comPrinotroEntranceModelEntityGuestType(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<String>> getSelectedTypeIds(final String eventId, final String sessionId) {
    // GROUP_CONCAT folds every selected key of the event and session into one lowercased,
    // comma-separated string; keys A1 and B2 give "a1,b2" in no fixed order. An aggregate without
    // GROUP BY always returns one row, so the list has a single element, and that element is null
    // when no row is selected.
    final String _sql = "SELECT LOWER(GROUP_CONCAT(`key`, ',')) FROM guest_type_table WHERE selected = 1 AND eventId = ? AND sessionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    _argIndex++;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[]{"guest_type_table"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // A null value is added to the list rather than skipped, so the no-selection case
            // reaches the observer as a null element.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Uses the OR IGNORE adapter in one transaction. Keys already stored keep all their fields,
  // selected included, and only keys not yet present are added.
  @Override
  public void insertNew(final List<GuestType> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGuestType_1.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int getGroupCount(final String eventId, final String sessionId, final String groupId) {
    // Counts the rows of one group within an event and session; this runs once on the calling
    // thread.
    final String _sql = "SELECT COUNT(*) FROM guest_type_table WHERE eventId = ? AND sessionId = ? AND groupId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    _argIndex++;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    _argIndex++;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT always yields a row, so the 0 fallback applies only to an empty cursor.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void selectAll(final String eventId, final String sessionId, final boolean selected) {
    // Sets selected on every row of the event and session in one statement; rows of other sessions
    // are unchanged.
    final String _sql = "UPDATE guest_type_table SET selected = ? WHERE eventId = ? AND sessionId = ?";
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    final int _tmp_selected = selected ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_selected);
    _argIndex++;
    if (eventId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, eventId);
    }
    _argIndex++;
    if (sessionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sessionId);
    }
    _argIndex++;
    // The arguments are bound before the transaction starts, and only executeUpdateDelete runs
    // inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSelectedGroup(final String id, final boolean selected) {
    // Filters on groupId only, so every row with that groupId changes, whatever its eventId or
    // sessionId.
    final String _sql = "UPDATE guest_type_table SET selected = ? WHERE groupId = ?";
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    final int _tmp_selected = selected ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_selected);
    _argIndex++;
    if (id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, id);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<Integer> getSelectedCount(final String eventId, final String sessionId) {
    // COUNT(*) returns one row with a number, so the LiveData emits the count of selected rows for
    // the event and session, 0 when none are selected.
    final String _sql = "SELECT COUNT(*) FROM guest_type_table WHERE selected = 1 AND eventId = ? AND sessionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    _argIndex++;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[]{"guest_type_table"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            // The Integer result type carries these null branches, so an observer should still
            // accept null.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Integer> getSelectedCount(final boolean selected, final String eventId, final String sessionId) {
    // Counts rows for either value of selected: false counts the unselected rows, so the results
    // for true and false add up to all rows of the event and session.
    final String _sql = "SELECT COUNT(*) FROM guest_type_table WHERE selected = ? AND eventId = ? AND sessionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    final int _tmp_selected = selected ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_selected);
    _argIndex++;
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    _argIndex++;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[]{"guest_type_table"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void updateSelected(final String key, final boolean selected) {
    // Changes one row by key; a key that matches no row changes nothing and raises no error.
    final String _sql = "UPDATE guest_type_table SET selected = ? WHERE `key` = ?";
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    final int _tmp_selected = selected ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_selected);
    _argIndex++;
    if (key == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, key);
    }
    _argIndex++;
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Looks up column indexes by name on every call, so it works with any column order from SELECT *
  // but throws if a column is missing.
  private GuestType __entityCursorConverter_comPrinotroEntranceModelEntityGuestType(Cursor cursor) {
    final GuestType _entity;
    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(cursor, "key");
    final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(cursor, "eventId");
    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
    final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
    final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(cursor, "group");
    final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(cursor, "itemId");
    final int _cursorIndexOfItem = CursorUtil.getColumnIndexOrThrow(cursor, "item");
    final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(cursor, "selected");
    final String _tmpKey;
    if (cursor.isNull(_cursorIndexOfKey)) {
      _tmpKey = null;
    } else {
      _tmpKey = cursor.getString(_cursorIndexOfKey);
    }
    final String _tmpEventId;
    if (cursor.isNull(_cursorIndexOfEventId)) {
      _tmpEventId = null;
    } else {
      _tmpEventId = cursor.getString(_cursorIndexOfEventId);
    }
    final String _tmpSessionId;
    if (cursor.isNull(_cursorIndexOfSessionId)) {
      _tmpSessionId = null;
    } else {
      _tmpSessionId = cursor.getString(_cursorIndexOfSessionId);
    }
    final String _tmpGroupId;
    if (cursor.isNull(_cursorIndexOfGroupId)) {
      _tmpGroupId = null;
    } else {
      _tmpGroupId = cursor.getString(_cursorIndexOfGroupId);
    }
    final String _tmpGroup;
    if (cursor.isNull(_cursorIndexOfGroup)) {
      _tmpGroup = null;
    } else {
      _tmpGroup = cursor.getString(_cursorIndexOfGroup);
    }
    final String _tmpItemId;
    if (cursor.isNull(_cursorIndexOfItemId)) {
      _tmpItemId = null;
    } else {
      _tmpItemId = cursor.getString(_cursorIndexOfItemId);
    }
    final String _tmpItem;
    if (cursor.isNull(_cursorIndexOfItem)) {
      _tmpItem = null;
    } else {
      _tmpItem = cursor.getString(_cursorIndexOfItem);
    }
    final boolean _tmpSelected;
    final int _tmpSelected_1;
    // Reads the 0/1 column as an int, and any nonzero value means selected.
    _tmpSelected_1 = cursor.getInt(_cursorIndexOfSelected);
    _tmpSelected = _tmpSelected_1 != 0;
    // The arguments must stay in the same order as the GuestType constructor's parameters.
    _entity = new GuestType(_tmpKey,_tmpEventId,_tmpSessionId,_tmpGroupId,_tmpGroup,_tmpItemId,_tmpItem,_tmpSelected);
    return _entity;
  }

  // Lists no type converters, since every column maps straight to a String or an int-backed
  // boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
