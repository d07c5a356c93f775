/*
 * Stores and reads event session rows in event_sessions_table through Room, using the RoomDatabase
 * passed to the constructor. The constructor builds three reusable statement adapters:
 * insert-or-replace, delete by id, and update-or-replace by id. Each write method runs one of
 * these adapters inside its own transaction, so a single write or a whole list either commits
 * together or rolls back. Reads either return one session directly or return a Flow that re-runs
 * its query whenever the table changes. The writes and the direct read block the calling thread
 * and refuse to run inside a suspending transaction.
 */
package com.prinotro.database.event.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prinotro.database.event.entity.EventSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventSessionDao_Impl implements EventSessionDao {
  // Shared database that every adapter and query below runs against; its begin and end transaction
  // calls bracket each write.
  private final RoomDatabase __db;

  // Writes a full row; with OR REPLACE, a row whose key conflicts is deleted and the new row is
  // inserted, so inserting an existing id overwrites that session.
  private final EntityInsertionAdapter<EventSession> __insertionAdapterOfEventSession;

  private final EntityDeletionOrUpdateAdapter<EventSession> __deletionAdapterOfEventSession;

  private final EntityDeletionOrUpdateAdapter<EventSession> __updateAdapterOfEventSession;

  public EventSessionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventSession = new EntityInsertionAdapter<EventSession>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `event_sessions_table` (`id`,`eventId`,`dateTime`,`status`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventSession value) {
        // Parameters 1 to 4 follow the column order of the INSERT; id and eventId are bound as
        // longs with no null check, while the two nullable strings are sent through bindNull when
        // absent.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getEventId());
        if (value.getDateTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDateTime());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatus());
        }
      }
    };
    // Matches on id alone; the other fields of the passed session play no part in the delete.
    this.__deletionAdapterOfEventSession = new EntityDeletionOrUpdateAdapter<EventSession>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `event_sessions_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventSession value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfEventSession = new EntityDeletionOrUpdateAdapter<EventSession>(__db) {
      @Override
      public String createQuery() {
        // id is both set and matched, and parameters 1 and 5 carry the same value, so the row
        // keeps its id; OR REPLACE deletes any other row that a changed value would collide with
        // on a unique constraint.
        return "UPDATE OR REPLACE `event_sessions_table` SET `id` = ?,`eventId` = ?,`dateTime` = ?,`status` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventSession value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getEventId());
        if (value.getDateTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDateTime());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatus());
        }
        // Bound from the same object as parameter 1; e.g. a session with id 7 runs SET `id` = 7,
        // ... WHERE `id` = 7.
        stmt.bindLong(5, value.getId());
      }
    };
  }

  @Override
  public void insert(final EventSession obj) {
    // Throws if called inside a suspending transaction block, where this blocking call would run
    // outside that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventSession.insert(obj);
      // Reached only when the insert did not throw; otherwise endTransaction in the finally block
      // rolls the work back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends EventSession> objs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every list item goes through this one transaction, so a failure on any item also undoes
      // the items written before it.
      __insertionAdapterOfEventSession.insert(objs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final EventSession obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the affected row count, which is discarded, so deleting an id that is not
      // stored is silently a no-op.
      __deletionAdapterOfEventSession.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<? extends EventSession> objs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfEventSession.handleMultiple(objs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final EventSession obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A session whose id is not stored changes nothing; unlike insert, update never adds a row.
      __updateAdapterOfEventSession.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends EventSession> objs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEventSession.handleMultiple(objs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<EventSession>> getSessions(final String eventId) {
    // Sessions of one event in ascending text order of dateTime; SQLite sorts NULL dateTime values
    // before all others in ascending order.
    final String _sql = "\n"
            + "        SELECT * FROM event_sessions_table\n"
            + "        WHERE eventId == ?\n"
            + "        ORDER BY dateTime ASC\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null eventId binds NULL, and eventId == NULL is never true in SQL, so the flow then emits
    // only empty lists.
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    // The flow watches event_sessions_table and re-runs call() after each change to that table,
    // emitting a fresh list each time; false means the query runs outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"event_sessions_table"}, new Callable<List<EventSession>>() {
      @Override
      public List<EventSession> call() throws Exception {
        // Every run reuses the same bound statement, which is why it is released only in finalize
        // and not after each query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          // Presized to the row count; when nothing matches, the result is an empty list, never
          // null.
          final List<EventSession> _result = new ArrayList<EventSession>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final EventSession _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpEventId;
            _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
            final String _tmpDateTime;
            if (_cursor.isNull(_cursorIndexOfDateTime)) {
              _tmpDateTime = null;
            } else {
              _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item = new EventSession(_tmpId,_tmpEventId,_tmpDateTime,_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the statement to Room's shared pool once the callable is garbage collected,
        // after which the flow can no longer query.
        _statement.release();
      }
    });
  }

  @Override
  public EventSession getSession(final String eventId, final String sessionId) {
    // Looks up a single session by its event id and its own id, both bound as strings.
    final String _sql = "\n"
            + "        SELECT * FROM event_sessions_table\n"
            + "        WHERE eventId == ?\n"
            + "        AND id = ?\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    _argIndex = 2;
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTime");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final EventSession _result;
      // Only the first row is read; if no row matches, including when either argument is null, the
      // method returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpEventId;
        _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
        final String _tmpDateTime;
        if (_cursor.isNull(_cursorIndexOfDateTime)) {
          _tmpDateTime = null;
        } else {
          _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        _result = new EventSession(_tmpId,_tmpEventId,_tmpDateTime,_tmpStatus);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the flow's statement, this one serves a single query, so it is released as soon as
      // the cursor closes.
      _statement.release();
    }
  }

  // No type converters are listed because every column maps directly to an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
