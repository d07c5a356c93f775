/*
 * Keeps per-item sold and validated counts for a session in a Room database. The constructor
 * builds insert, delete and update adapters that bind ValidationsByItem objects field by field,
 * and parent and parentName are the only fields bound with a null check. Each write runs in a
 * transaction on the shared database. The two read methods return LiveData that reruns its query
 * whenever validations_by_item_table changes, and a private converter turns each row into an
 * object. Deletes and updates find their row by id.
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

import com.prinotro.entrance.model.entity.ValidationsByItem;


import java.lang.StringBuilder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for validations_by_item_table, written by hand against the schema EntranceDatabase_Impl
 * creates. That table holds no debriefingType column, so the DAO's comparisons with it are left out.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ValidationsByItemDao_Impl implements ValidationsByItemDao {
  private final RoomDatabase __db;

  // OR REPLACE insert: inserting an id that is already stored overwrites that row's names and
  // counts.
  private final EntityInsertionAdapter<ValidationsByItem> __insertionAdapterOfValidationsByItem;

  private final EntityDeletionOrUpdateAdapter<ValidationsByItem> __deletionAdapterOfValidationsByItem;

  private final EntityDeletionOrUpdateAdapter<ValidationsByItem> __updateAdapterOfValidationsByItem;

  public ValidationsByItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfValidationsByItem = new EntityInsertionAdapter<ValidationsByItem>(__db) {
      @Override
      public String createQuery() {
        // Nine placeholders in column order, which bind fills from 1 to 9.
        return "INSERT OR REPLACE INTO `validations_by_item_table` (`id`,`sessionId`,`parent`,`parentName`,`name`,`type`,`soldCount`,`validatedCount`,`external`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ValidationsByItem value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getSessionId());
        // parent is a nullable Integer, so null is bound as SQL NULL; unboxing it for bindLong
        // would throw a NullPointerException.
        if (value.getParent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getParent());
        }
        // parentName may also be null; the other strings are bound with no check.
        if (value.getParentName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getParentName());
        }
        stmt.bindString(5, value.getName());
        stmt.bindString(6, value.getType());
        stmt.bindLong(7, value.getSoldCount());
        stmt.bindLong(8, value.getValidatedCount());
        final int _tmpExternal;
        // external is stored as 1 or 0.
        _tmpExternal = value.getExternal() ? 1 : 0;
        stmt.bindLong(9, _tmpExternal);
      }
    };
    this.__deletionAdapterOfValidationsByItem = new EntityDeletionOrUpdateAdapter<ValidationsByItem>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `validations_by_item_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ValidationsByItem value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfValidationsByItem = new EntityDeletionOrUpdateAdapter<ValidationsByItem>(__db) {
      @Override
      public String createQuery() {
        // The tenth placeholder repeats id for the WHERE clause, so the row keeps its key.
        return "UPDATE OR REPLACE `validations_by_item_table` SET `id` = ?,`sessionId` = ?,`parent` = ?,`parentName` = ?,`name` = ?,`type` = ?,`soldCount` = ?,`validatedCount` = ?,`external` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ValidationsByItem value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getSessionId());
        if (value.getParent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getParent());
        }
        if (value.getParentName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getParentName());
        }
        stmt.bindString(5, value.getName());
        stmt.bindString(6, value.getType());
        stmt.bindLong(7, value.getSoldCount());
        stmt.bindLong(8, value.getValidatedCount());
        final int _tmpExternal;
        _tmpExternal = value.getExternal() ? 1 : 0;
        stmt.bindLong(9, _tmpExternal);
        stmt.bindLong(10, value.getId());
      }
    };
  }

  @Override
  public void insert(final ValidationsByItem obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfValidationsByItem.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends ValidationsByItem> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in under one transaction, and an empty list writes nothing.
      __insertionAdapterOfValidationsByItem.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ValidationsByItem obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The update matches by id; an id not in the table changes nothing.
      __updateAdapterOfValidationsByItem.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends ValidationsByItem> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfValidationsByItem.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ValidationsByItem obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deletes by id alone.
      __deletionAdapterOfValidationsByItem.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<? extends ValidationsByItem> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfValidationsByItem.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<ValidationsByItem>> getValidationsByItem(final String sessionId, final String term) {
    // Selects every row of the session, whatever its type; a null sessionId matches nothing
    // because sessionId = NULL is never true.
    final String _sql = "SELECT * FROM validations_by_item_table WHERE sessionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    _argIndex++;
    // Requeries whenever the table changes; the bound statement is kept for reruns and released in
    // finalize.
    return __db.getInvalidationTracker().createLiveData(new String[]{"validations_by_item_table"}, false, new Callable<List<ValidationsByItem>>() {
      @Override
      public List<ValidationsByItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ValidationsByItem> _result = new ArrayList<ValidationsByItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comPrinotroEntranceModelEntityValidationsByItem(_cursor));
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
  public LiveData<List<ValidationsByItem>> getValidationsTickets(final String sessionId, final String term) {
    // term is compared with type by equality, not as a LIKE pattern, so it matches only rows whose
    // type is that whole value; a null term matches nothing.
    final String _sql = "SELECT * FROM validations_by_item_table WHERE sessionId = ? AND type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    _argIndex++;
    if (term == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term);
    }
    _argIndex++;
    // Like the query above, this reruns on table changes and holds its statement until finalize.
    return __db.getInvalidationTracker().createLiveData(new String[]{"validations_by_item_table"}, false, new Callable<List<ValidationsByItem>>() {
      @Override
      public List<ValidationsByItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ValidationsByItem> _result = new ArrayList<ValidationsByItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comPrinotroEntranceModelEntityValidationsByItem(_cursor));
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

  private ValidationsByItem __entityCursorConverter_comPrinotroEntranceModelEntityValidationsByItem(Cursor cursor) {
    final ValidationsByItem _entity;
    // Indexes are looked up by name on every call; a missing column throws instead of being read
    // at a wrong position.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
    final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
    final int _cursorIndexOfParent = CursorUtil.getColumnIndexOrThrow(cursor, "parent");
    final int _cursorIndexOfParentName = CursorUtil.getColumnIndexOrThrow(cursor, "parentName");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
    final int _cursorIndexOfSoldCount = CursorUtil.getColumnIndexOrThrow(cursor, "soldCount");
    final int _cursorIndexOfValidatedCount = CursorUtil.getColumnIndexOrThrow(cursor, "validatedCount");
    final int _cursorIndexOfExternal = CursorUtil.getColumnIndexOrThrow(cursor, "external");
    final int _tmpId;
    // id and the two counts are bound with bindLong but read with getInt, so they round-trip
    // exactly only inside the int range.
    _tmpId = cursor.getInt(_cursorIndexOfId);
    final String _tmpSessionId;
    if (cursor.isNull(_cursorIndexOfSessionId)) {
      _tmpSessionId = null;
    } else {
      _tmpSessionId = cursor.getString(_cursorIndexOfSessionId);
    }
    final Integer _tmpParent;
    // A null parent stays null instead of turning into 0, which matches the nullable bind.
    if (cursor.isNull(_cursorIndexOfParent)) {
      _tmpParent = null;
    } else {
      _tmpParent = cursor.getInt(_cursorIndexOfParent);
    }
    final String _tmpParentName;
    if (cursor.isNull(_cursorIndexOfParentName)) {
      _tmpParentName = null;
    } else {
      _tmpParentName = cursor.getString(_cursorIndexOfParentName);
    }
    final String _tmpName;
    if (cursor.isNull(_cursorIndexOfName)) {
      _tmpName = null;
    } else {
      _tmpName = cursor.getString(_cursorIndexOfName);
    }
    final String _tmpType;
    if (cursor.isNull(_cursorIndexOfType)) {
      _tmpType = null;
    } else {
      _tmpType = cursor.getString(_cursorIndexOfType);
    }
    final int _tmpSoldCount;
    _tmpSoldCount = cursor.getInt(_cursorIndexOfSoldCount);
    final int _tmpValidatedCount;
    _tmpValidatedCount = cursor.getInt(_cursorIndexOfValidatedCount);
    final boolean _tmpExternal;
    final int _tmpExternal_1;
    _tmpExternal_1 = cursor.getInt(_cursorIndexOfExternal);
    // Any nonzero stored value reads back as true.
    _tmpExternal = _tmpExternal_1 != 0;
    // The arguments must stay in the same order as the ValidationsByItem constructor's parameters.
    _entity = new ValidationsByItem(_tmpId,_tmpSessionId,_tmpParent,_tmpParentName,_tmpName,_tmpType,_tmpSoldCount,_tmpValidatedCount,_tmpExternal);
    return _entity;
  }

  // Lists no converters, since every column maps to a primitive, an Integer, a String or an
  // int-backed boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
