/*
 * Stores hourly validation counts per session in a Room database and tracks which rows a refresh
 * has rewritten. The constructor builds an insert, a delete and an update adapter that bind
 * ValidationsByHour objects, and each write runs in a transaction on the shared database.
 * getValidationsByHour returns LiveData that requeries whenever validations_by_hour_table changes.
 * setNotSynced and deleteNotSynced work as a pair around a batch of inserts: a row survives the
 * pair only if it was written with updated true after its flag was cleared.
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

import com.prinotro.entrance.model.entity.ValidationsByHour;


import java.lang.StringBuilder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for validations_by_hour_table, written by hand against the schema EntranceDatabase_Impl
 * creates. Rows not refreshed by the last report download are those with updated cleared.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ValidationsByHourDao_Impl implements ValidationsByHourDao {
  private final RoomDatabase __db;

  // OR REPLACE insert: a conflicting row is overwritten, and writing updated as true is what marks
  // it as refreshed.
  private final EntityInsertionAdapter<ValidationsByHour> __insertionAdapterOfValidationsByHour;

  // The delete and update adapters identify a row by datetime alone; sessionId plays no part in
  // them.
  private final EntityDeletionOrUpdateAdapter<ValidationsByHour> __deletionAdapterOfValidationsByHour;

  private final EntityDeletionOrUpdateAdapter<ValidationsByHour> __updateAdapterOfValidationsByHour;

  public ValidationsByHourDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfValidationsByHour = new EntityInsertionAdapter<ValidationsByHour>(__db) {
      @Override
      public String createQuery() {
        // Values are bound with bindLong, but position and count are read back with getInt, so
        // they round-trip exactly only inside the int range.
        return "INSERT OR REPLACE INTO `validations_by_hour_table` (`datetime`,`sessionId`,`position`,`count`,`updated`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ValidationsByHour value) {
        stmt.bindLong(1, value.getDatetime());
        stmt.bindString(2, value.getSessionId());
        stmt.bindLong(3, value.getPosition());
        stmt.bindLong(4, value.getCount());
        final int _tmpUpdated;
        // updated is stored as 1 or 0, and deleteNotSynced matches the 0 form.
        _tmpUpdated = value.getUpdated() ? 1 : 0;
        stmt.bindLong(5, _tmpUpdated);
      }
    };
    this.__deletionAdapterOfValidationsByHour = new EntityDeletionOrUpdateAdapter<ValidationsByHour>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `validations_by_hour_table` WHERE `datetime` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ValidationsByHour value) {
        stmt.bindLong(1, value.getDatetime());
      }
    };
    this.__updateAdapterOfValidationsByHour = new EntityDeletionOrUpdateAdapter<ValidationsByHour>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `validations_by_hour_table` SET `datetime` = ?,`sessionId` = ?,`position` = ?,`count` = ?,`updated` = ? WHERE `datetime` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ValidationsByHour value) {
        stmt.bindLong(1, value.getDatetime());
        stmt.bindString(2, value.getSessionId());
        stmt.bindLong(3, value.getPosition());
        stmt.bindLong(4, value.getCount());
        final int _tmpUpdated;
        _tmpUpdated = value.getUpdated() ? 1 : 0;
        stmt.bindLong(5, _tmpUpdated);
        // The WHERE clause uses the same datetime as the SET, so the row keeps its key.
        stmt.bindLong(6, value.getDatetime());
      }
    };
  }

  @Override
  public void insert(final ValidationsByHour obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfValidationsByHour.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends ValidationsByHour> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The batch shares one transaction, so a failed insert rolls back the rows before it.
      __insertionAdapterOfValidationsByHour.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ValidationsByHour obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfValidationsByHour.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends ValidationsByHour> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfValidationsByHour.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ValidationsByHour obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfValidationsByHour.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<? extends ValidationsByHour> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfValidationsByHour.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<ValidationsByHour>> getValidationsByHour(final String sessionId) {
    // Returns every row of the session, whatever its updated flag; a null sessionId matches
    // nothing, because sessionId = NULL is never true.
    final String _sql = "SELECT * FROM validations_by_hour_table WHERE sessionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    _argIndex++;
    // Requeries on each change to the table; the statement stays bound for reruns and is released
    // in finalize once the callable is collected.
    return __db.getInvalidationTracker().createLiveData(new String[]{"validations_by_hour_table"}, false, new Callable<List<ValidationsByHour>>() {
      @Override
      public List<ValidationsByHour> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ValidationsByHour> _result = new ArrayList<ValidationsByHour>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comPrinotroEntranceModelEntityValidationsByHour(_cursor));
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
  public void setNotSynced(final String sessionId) {
    // Clears updated on every row of the session, which makes each of them a target for
    // deleteNotSynced until an insert writes it again with updated true. For example, if rows A
    // and B are cleared and only B is re-inserted, deleteNotSynced then removes A.
    final String _sql = "UPDATE validations_by_hour_table SET updated = 0 WHERE sessionId = ?";
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (sessionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sessionId);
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
  public void deleteNotSynced(final String sessionId) {
    // Removes only this session's rows that are still at 0; rows of other sessions stay, whatever
    // their flag.
    final String _sql = "DELETE FROM validations_by_hour_table WHERE updated = 0 AND sessionId = ?";
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (sessionId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, sessionId);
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

  private ValidationsByHour __entityCursorConverter_comPrinotroEntranceModelEntityValidationsByHour(Cursor cursor) {
    final ValidationsByHour _entity;
    final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(cursor, "datetime");
    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(cursor, "position");
    final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(cursor, "count");
    final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(cursor, "updated");
    final long _tmpDatetime;
    // Primitive columns are read with no null check; only sessionId can come back null.
    _tmpDatetime = cursor.getLong(_cursorIndexOfDatetime);
    final String _tmpSessionId;
    if (cursor.isNull(_cursorIndexOfSessionId)) {
      _tmpSessionId = null;
    } else {
      _tmpSessionId = cursor.getString(_cursorIndexOfSessionId);
    }
    final int _tmpPosition;
    _tmpPosition = cursor.getInt(_cursorIndexOfPosition);
    final int _tmpCount;
    _tmpCount = cursor.getInt(_cursorIndexOfCount);
    final boolean _tmpUpdated;
    final int _tmpUpdated_1;
    _tmpUpdated_1 = cursor.getInt(_cursorIndexOfUpdated);
    // Any nonzero stored value reads back as true.
    _tmpUpdated = _tmpUpdated_1 != 0;
    _entity = new ValidationsByHour(_tmpDatetime,_tmpSessionId,_tmpPosition,_tmpCount,_tmpUpdated);
    return _entity;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
