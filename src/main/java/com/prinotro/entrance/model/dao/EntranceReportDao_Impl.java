/*
 * Stores and reads entrance report rows in a Room database. Single reports or lists are inserted,
 * deleted and updated through prepared-statement adapters, and each call runs in its own
 * transaction. One report, together with its per-hour and per-item validation rows, is exposed as
 * LiveData. The read path runs the report query, collects the returned session ids as keys, fills
 * per-key lists from the two validation tables with batched IN queries, and then builds a
 * CompleteReport from the first report row. The LiveData re-runs that whole path whenever any of
 * the three tables is invalidated.
 */
package com.prinotro.entrance.model.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prinotro.entrance.model.entity.CompleteReport;
import com.prinotro.entrance.model.entity.EntranceReport;
import com.prinotro.entrance.model.entity.ValidationsByHour;
import com.prinotro.entrance.model.entity.ValidationsByItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

public final class EntranceReportDao_Impl implements EntranceReportDao {
  /**
   * Database whose transactions, queries and invalidation tracker every method uses; set once by
   * the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Insert statement builder reused for single and list inserts; its bind positions must match the
   * column list in its query.
   */
  private final EntityInsertionAdapter<EntranceReport> __insertionAdapterOfEntranceReport;

  private final EntityDeletionOrUpdateAdapter<EntranceReport> __deletionAdapterOfEntranceReport;

  private final EntityDeletionOrUpdateAdapter<EntranceReport> __updateAdapterOfEntranceReport;

  public EntranceReportDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholders 1 to 7 follow the column list order; because of OR REPLACE, an inserted row
    // that conflicts with an existing one replaces it instead of failing.
    this.__insertionAdapterOfEntranceReport = new EntityInsertionAdapter<EntranceReport>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `entrance_report_table` (`report_sessionId`,`startTime`,`finishTime`,`validatedCount`,`totalSold`,`duration`,`percent`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntranceReport value) {
        // Nullable text columns bind SQL NULL explicitly, since bindString does not accept a null
        // string.
        if (value.getSessionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSessionId());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStartTime());
        }
        if (value.getFinishTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFinishTime());
        }
        // Counts and percent come from primitive ints, so they are always bound as numbers and
        // never as NULL.
        stmt.bindLong(4, value.getValidatedCount());
        stmt.bindLong(5, value.getTotalSold());
        if (value.getDuration() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDuration());
        }
        stmt.bindLong(7, value.getPercent());
      }
    };
    // Deletes by session id alone; no other field of the entity affects which row is removed.
    this.__deletionAdapterOfEntranceReport = new EntityDeletionOrUpdateAdapter<EntranceReport>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `entrance_report_table` WHERE `report_sessionId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntranceReport value) {
        if (value.getSessionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSessionId());
        }
      }
    };
    // Placeholders 1 to 7 set every column and 8 is the WHERE key; both take the entity's current
    // session id, so an update rewrites the row with that id and cannot move it to a different id.
    this.__updateAdapterOfEntranceReport = new EntityDeletionOrUpdateAdapter<EntranceReport>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `entrance_report_table` SET `report_sessionId` = ?,`startTime` = ?,`finishTime` = ?,`validatedCount` = ?,`totalSold` = ?,`duration` = ?,`percent` = ? WHERE `report_sessionId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EntranceReport value) {
        if (value.getSessionId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSessionId());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getStartTime());
        }
        if (value.getFinishTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFinishTime());
        }
        stmt.bindLong(4, value.getValidatedCount());
        stmt.bindLong(5, value.getTotalSold());
        if (value.getDuration() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDuration());
        }
        stmt.bindLong(7, value.getPercent());
        // A null session id binds NULL here, and because = NULL is never true in SQL, such an
        // update matches no row.
        if (value.getSessionId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSessionId());
        }
      }
    };
  }

  @Override
  public void insert(final EntranceReport obj) {
    // Throws if a coroutine-based transaction is open on this thread, since a blocking transaction
    // is about to be started.
    __db.assertNotSuspendingTransaction();
    // The write commits only if setTransactionSuccessful is reached; if the adapter throws,
    // endTransaction in the finally block rolls the change back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEntranceReport.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends EntranceReport> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written inside one transaction, so either every element is stored or, on
      // an exception, none are.
      __insertionAdapterOfEntranceReport.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final EntranceReport obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE for this entity and returns a changed-row count that is discarded
      // here; deleting a report that is not stored is not an error.
      __deletionAdapterOfEntranceReport.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<? extends EntranceReport> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element runs the DELETE in turn within the one transaction; an empty list commits
      // without changes.
      __deletionAdapterOfEntranceReport.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final EntranceReport obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rewrites the row keyed by the entity's session id; if no row has that id, nothing changes
      // and nothing is reported.
      __updateAdapterOfEntranceReport.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends EntranceReport> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All elements are updated in one transaction; a failure on any element rolls back the
      // earlier ones too.
      __updateAdapterOfEntranceReport.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The LiveData yields null when no report has the session id; otherwise it yields the first
   * matching report with its validation lists, which are empty rather than null when no related
   * rows exist.
   */
  @Override
  public LiveData<CompleteReport> getReport(final String sessionId) {
    final String _sql = "\n"
            + "        SELECT * FROM entrance_report_table\n"
            + "        WHERE entrance_report_table.report_sessionId = ?\n"
            + "        ";
    // The statement is acquired once and reused by every re-run of the callable below; it is
    // released only when that callable is finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null sessionId binds NULL, and since WHERE ... = NULL is never true, the LiveData then
    // always yields null.
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    // Listing both validation tables as well as the report table makes the LiveData re-query when
    // validation rows change, not only when the report row does; false means the query is not
    // wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[] {"validations_by_hour_table",
        "validations_by_item_table","entrance_report_table"}, false, new Callable<CompleteReport>() {
      @Override
      public CompleteReport call() throws Exception {
        // The cursor is closed in the finally block on every path, including when a column lookup
        // throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
        try {
          // These lookups throw if the result lacks a column, so the entity's columns and the
          // table must stay in step.
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "report_sessionId");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfFinishTime = CursorUtil.getColumnIndexOrThrow(_cursor, "finishTime");
          final int _cursorIndexOfValidatedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "validatedCount");
          final int _cursorIndexOfTotalSold = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSold");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfPercent = CursorUtil.getColumnIndexOrThrow(_cursor, "percent");
          // Keyed by session id; each report row gets an empty list here that the fetch helpers
          // fill in place, so the same list objects end up in the result.
          final ArrayMap<String, ArrayList<ValidationsByHour>> _collectionValidationsByHourTable = new ArrayMap<String, ArrayList<ValidationsByHour>>();
          final ArrayMap<String, ArrayList<ValidationsByItem>> _collectionValidationsByItemTable = new ArrayMap<String, ArrayList<ValidationsByItem>>();
          // The first pass only collects keys; a session id seen again maps to the list already
          // created, so duplicates share one list.
          while (_cursor.moveToNext()) {
            final String _tmpKey = _cursor.getString(_cursorIndexOfSessionId);
            ArrayList<ValidationsByHour> _tmpValidationsByHourTableCollection = _collectionValidationsByHourTable.get(_tmpKey);
            if (_tmpValidationsByHourTableCollection == null) {
              _tmpValidationsByHourTableCollection = new ArrayList<ValidationsByHour>();
              _collectionValidationsByHourTable.put(_tmpKey, _tmpValidationsByHourTableCollection);
            }
            final String _tmpKey_1 = _cursor.getString(_cursorIndexOfSessionId);
            ArrayList<ValidationsByItem> _tmpValidationsByItemTableCollection = _collectionValidationsByItemTable.get(_tmpKey_1);
            if (_tmpValidationsByItemTableCollection == null) {
              _tmpValidationsByItemTableCollection = new ArrayList<ValidationsByItem>();
              _collectionValidationsByItemTable.put(_tmpKey_1, _tmpValidationsByItemTableCollection);
            }
          }
          // Rewinds to before the first row; the later moveToFirst starts a second pass after the
          // related rows are loaded.
          _cursor.moveToPosition(-1);
          // Both helpers run before any entity is built, so the lists are complete when they are
          // attached; each returns at once for an empty map.
          __fetchRelationshipvalidationsByHourTableAscomPrinotroEntranceModelEntityValidationsByHour(_collectionValidationsByHourTable);
          __fetchRelationshipvalidationsByItemTableAscomPrinotroEntranceModelEntityValidationsByItem(_collectionValidationsByItemTable);
          final CompleteReport _result;
          // Only the first report row becomes the result; an empty cursor yields null.
          if (_cursor.moveToFirst()) {
            final EntranceReport _tmpReport;
            final String _tmpSessionId;
            if (_cursor.isNull(_cursorIndexOfSessionId)) {
              _tmpSessionId = null;
            } else {
              _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
            }
            final String _tmpStartTime;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            }
            final String _tmpFinishTime;
            if (_cursor.isNull(_cursorIndexOfFinishTime)) {
              _tmpFinishTime = null;
            } else {
              _tmpFinishTime = _cursor.getString(_cursorIndexOfFinishTime);
            }
            final int _tmpValidatedCount;
            _tmpValidatedCount = _cursor.getInt(_cursorIndexOfValidatedCount);
            final int _tmpTotalSold;
            _tmpTotalSold = _cursor.getInt(_cursorIndexOfTotalSold);
            final String _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }
            final int _tmpPercent;
            _tmpPercent = _cursor.getInt(_cursorIndexOfPercent);
            // The constructor arguments follow the table's column order.
            _tmpReport = new EntranceReport(_tmpSessionId,_tmpStartTime,_tmpFinishTime,_tmpValidatedCount,_tmpTotalSold,_tmpDuration,_tmpPercent);
            ArrayList<ValidationsByHour> _tmpValidationsByHourTableCollection_1 = null;
            final String _tmpKey_2 = _cursor.getString(_cursorIndexOfSessionId);
            _tmpValidationsByHourTableCollection_1 = _collectionValidationsByHourTable.get(_tmpKey_2);
            // Falls back to an empty list so the result never carries a null collection.
            if (_tmpValidationsByHourTableCollection_1 == null) {
              _tmpValidationsByHourTableCollection_1 = new ArrayList<ValidationsByHour>();
            }
            ArrayList<ValidationsByItem> _tmpValidationsByItemTableCollection_1 = null;
            final String _tmpKey_3 = _cursor.getString(_cursorIndexOfSessionId);
            _tmpValidationsByItemTableCollection_1 = _collectionValidationsByItemTable.get(_tmpKey_3);
            if (_tmpValidationsByItemTableCollection_1 == null) {
              _tmpValidationsByItemTableCollection_1 = new ArrayList<ValidationsByItem>();
            }
            _result = new CompleteReport(_tmpReport,_tmpValidationsByHourTableCollection_1,_tmpValidationsByItemTableCollection_1);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the acquired statement when the callable is garbage collected, which ties the
      // statement's lifetime to the LiveData's.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * No query here needs a type converter, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Appends to each list in _map the per-hour rows whose sessionId equals that list's key; results
   * are written in place and nothing is returned.
   */
  private void __fetchRelationshipvalidationsByHourTableAscomPrinotroEntranceModelEntityValidationsByHour(
      final ArrayMap<String, ArrayList<ValidationsByHour>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to fetch, so no query is built.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite limits how many ? parameters a statement may have, so a larger map is split into
    // chunks of at most MAX_BIND_PARAMETER_CNT keys, each handled by a recursive call; e.g. if the
    // limit were 999, 2000 keys would go out as chunks of 999, 999 and 2.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<ValidationsByHour>> _tmpInnerMap = new ArrayMap<String, ArrayList<ValidationsByHour>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The chunk holds the same list objects as _map, so rows appended by the recursive call
        // land in the caller's lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipvalidationsByHourTableAscomPrinotroEntranceModelEntityValidationsByHour(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ValidationsByHour>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the final partial chunk, which the loop leaves behind whenever the key count is not
      // an exact multiple of the limit.
      if (_tmpIndex > 0) {
        __fetchRelationshipvalidationsByHourTableAscomPrinotroEntranceModelEntityValidationsByHour(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `datetime`,`sessionId`,`position`,`count`,`updated` FROM `validations_by_hour_table` WHERE `sessionId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Adds one comma-separated ? per key, e.g. three keys give IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Only the keys are bound, so the argument count equals the key count.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding follows the key set's iteration order and fills placeholder positions from 1 upward.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the sessionId column is absent, no rows can be matched to keys, and the lists are left
      // unchanged.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "sessionId");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions follow the column order of the SELECT above.
      final int _cursorIndexOfDatetime = 0;
      final int _cursorIndexOfSessionId = 1;
      final int _cursorIndexOfPosition = 2;
      final int _cursorIndexOfCount = 3;
      final int _cursorIndexOfUpdated = 4;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // A row is attached through its key's list; a row whose key has no list in this map is
        // skipped.
        final ArrayList<ValidationsByHour> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ValidationsByHour _item_1;
          final long _tmpDatetime;
          _tmpDatetime = _cursor.getLong(_cursorIndexOfDatetime);
          final String _tmpSessionId;
          if (_cursor.isNull(_cursorIndexOfSessionId)) {
            _tmpSessionId = null;
          } else {
            _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
          }
          final int _tmpPosition;
          _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
          final int _tmpCount;
          _tmpCount = _cursor.getInt(_cursorIndexOfCount);
          final boolean _tmpUpdated;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfUpdated);
          // The updated flag is stored as an integer; any nonzero value reads as true.
          _tmpUpdated = _tmp != 0;
          _item_1 = new ValidationsByHour(_tmpDatetime,_tmpSessionId,_tmpPosition,_tmpCount,_tmpUpdated);
          // Rows are appended in cursor order; the query has no ORDER BY, so that order is
          // whatever SQLite returns.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Works like the per-hour helper, including the chunking and the in-place filling, but reads the
   * per-item table into ValidationsByItem objects.
   */
  private void __fetchRelationshipvalidationsByItemTableAscomPrinotroEntranceModelEntityValidationsByItem(
      final ArrayMap<String, ArrayList<ValidationsByItem>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<ValidationsByItem>> _tmpInnerMap = new ArrayMap<String, ArrayList<ValidationsByItem>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipvalidationsByItemTableAscomPrinotroEntranceModelEntityValidationsByItem(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<ValidationsByItem>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      if (_tmpIndex > 0) {
        __fetchRelationshipvalidationsByItemTableAscomPrinotroEntranceModelEntityValidationsByItem(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Nine columns are selected, and their order fixes the cursor positions 0 to 8 used below.
    _stringBuilder.append("SELECT `id`,`sessionId`,`parent`,`parentName`,`name`,`type`,`soldCount`,`validatedCount`,`external` FROM `validations_by_item_table` WHERE `sessionId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "sessionId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfSessionId = 1;
      final int _cursorIndexOfParent = 2;
      final int _cursorIndexOfParentName = 3;
      final int _cursorIndexOfName = 4;
      final int _cursorIndexOfType = 5;
      final int _cursorIndexOfSoldCount = 6;
      final int _cursorIndexOfValidatedCount = 7;
      final int _cursorIndexOfExternal = 8;
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<ValidationsByItem> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ValidationsByItem _item_1;
          final int _tmpId;
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpSessionId;
          if (_cursor.isNull(_cursorIndexOfSessionId)) {
            _tmpSessionId = null;
          } else {
            _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
          }
          // parent is read as a boxed Integer so that a NULL column stays null rather than
          // becoming 0.
          final Integer _tmpParent;
          if (_cursor.isNull(_cursorIndexOfParent)) {
            _tmpParent = null;
          } else {
            _tmpParent = _cursor.getInt(_cursorIndexOfParent);
          }
          final String _tmpParentName;
          if (_cursor.isNull(_cursorIndexOfParentName)) {
            _tmpParentName = null;
          } else {
            _tmpParentName = _cursor.getString(_cursorIndexOfParentName);
          }
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final int _tmpSoldCount;
          _tmpSoldCount = _cursor.getInt(_cursorIndexOfSoldCount);
          final int _tmpValidatedCount;
          _tmpValidatedCount = _cursor.getInt(_cursorIndexOfValidatedCount);
          final boolean _tmpExternal;
          final int _tmp;
          _tmp = _cursor.getInt(_cursorIndexOfExternal);
          // external, like the updated flag in the per-hour rows, is an integer flag where any
          // nonzero value means true.
          _tmpExternal = _tmp != 0;
          _item_1 = new ValidationsByItem(_tmpId,_tmpSessionId,_tmpParent,_tmpParentName,_tmpName,_tmpType,_tmpSoldCount,_tmpValidatedCount,_tmpExternal);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }
}
