/*
 * Maps TimelineTicket objects to and from rows of timeline_ticket_table through Room prepared
 * statements. The constructor builds three statement adapters once: an insert, a delete keyed by
 * timelineTicketId and an update keyed by timelineTicketId. Every write method reuses them, so the
 * SQL text and parameter order live only there. The read path builds a pooled query, binds its
 * four arguments in order, walks the cursor and copies each column into a fresh TimelineTicket
 * through its setters. Both paths share the RoomDatabase passed in, which also owns the
 * transactions.
 */
package com.prinotro.database.event.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prinotro.database.event.entity.TimelineTicket;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Data access for timeline_ticket_table. The timeline entry's date is stored in the timestamp column
 * the query orders by. Each write runs in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TimelineTicketDao_Impl implements TimelineTicketDao {
  // Shared by all adapters and the query; a transaction begun on it covers every statement run
  // through it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by both insert and insertAll.
  private final EntityInsertionAdapter<TimelineTicket> __insertionAdapterOfTimelineTicket;

  private final EntityDeletionOrUpdateAdapter<TimelineTicket> __deletionAdapterOfTimelineTicket;

  private final EntityDeletionOrUpdateAdapter<TimelineTicket> __updateAdapterOfTimelineTicket;

  // Only creates the adapters, which hold their SQL text and bind logic; no SQL runs until one of
  // the methods below is called.
  public TimelineTicketDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTimelineTicket = new EntityInsertionAdapter<TimelineTicket>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE means a row that breaks a table constraint is skipped without an exception, so
        // insert returns normally even when nothing was written. nullif(?, 0) turns a
        // timelineTicketId of 0 into NULL, so a ticket with id 0 is not stored with key 0; any
        // nonzero id is written as given.
        return "INSERT OR IGNORE INTO `timeline_ticket_table` (`timestamp`,`timelineTicketId`,`id`,`typeId`,`eventId`,`sessionId`,`name`,`typeName`,`totalQuantitySold`,`totalSales`,`channel`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimelineTicket value) {
        // Parameter order must match the column list above: getDate() fills timestamp, then come
        // timelineTicketId, id, typeId and the seven nullable text columns.
        stmt.bindLong(1, value.getDate());
        stmt.bindLong(2, value.getTimelineTicketId());
        // id and typeId are bound with no null check, so both must be set before a write; the
        // other text fields become SQL NULL when null.
        stmt.bindString(3, value.getId());
        stmt.bindString(4, value.getTypeId());
        if (value.getEventId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEventId());
        }
        if (value.getSessionId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSessionId());
        }
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        if (value.getTypeName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTypeName());
        }
        if (value.getTotalQuantitySold() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTotalQuantitySold());
        }
        if (value.getTotalSales() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTotalSales());
        }
        if (value.getChannel() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getChannel());
        }
      }
    };
    this.__deletionAdapterOfTimelineTicket = new EntityDeletionOrUpdateAdapter<TimelineTicket>(__db) {
      @Override
      public String createQuery() {
        // Only the key is used, and every other field of the passed ticket is ignored; a ticket
        // whose key matches no row deletes nothing.
        return "DELETE FROM `timeline_ticket_table` WHERE `timelineTicketId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimelineTicket value) {
        stmt.bindLong(1, value.getTimelineTicketId());
      }
    };
    this.__updateAdapterOfTimelineTicket = new EntityDeletionOrUpdateAdapter<TimelineTicket>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that if the new values collide with a uniqueness constraint held by a
        // different row, that other row is removed so the update succeeds instead of failing.
        return "UPDATE OR REPLACE `timeline_ticket_table` SET `timestamp` = ?,`timelineTicketId` = ?,`id` = ?,`typeId` = ?,`eventId` = ?,`sessionId` = ?,`name` = ?,`typeName` = ?,`totalQuantitySold` = ?,`totalSales` = ?,`channel` = ? WHERE `timelineTicketId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TimelineTicket value) {
        // Parameters 1 to 11 mirror the insert binding, except that a timelineTicketId of 0 is
        // written as 0 here, not as NULL.
        stmt.bindLong(1, value.getDate());
        stmt.bindLong(2, value.getTimelineTicketId());
        stmt.bindString(3, value.getId());
        stmt.bindString(4, value.getTypeId());
        if (value.getEventId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEventId());
        }
        if (value.getSessionId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSessionId());
        }
        if (value.getName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getName());
        }
        if (value.getTypeName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTypeName());
        }
        if (value.getTotalQuantitySold() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTotalQuantitySold());
        }
        if (value.getTotalSales() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTotalSales());
        }
        if (value.getChannel() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getChannel());
        }
        // The 12th parameter selects the row by the ticket's own key. Because the SET clause
        // writes that same key back, an update cannot move a row to a new key, and a ticket with
        // no matching row changes nothing.
        stmt.bindLong(12, value.getTimelineTicketId());
      }
    };
  }

  @Override
  public void insert(final TimelineTicket obj) {
    // Guards against this blocking call being made from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    // endTransaction sits in finally. If the adapter throws, setTransactionSuccessful is skipped
    // and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTimelineTicket.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends TimelineTicket> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items go in under one transaction, so an exception partway through also rolls back the
      // rows of the list already written.
      __insertionAdapterOfTimelineTicket.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TimelineTicket obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTimelineTicket.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends TimelineTicket> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the single-row update once per item, inside this one transaction.
      __updateAdapterOfTimelineTicket.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TimelineTicket obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfTimelineTicket.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<? extends TimelineTicket> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each ticket is deleted by its key in turn, and a failure undoes the deletes already made
      // in this call.
      __deletionAdapterOfTimelineTicket.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns up to six tickets for one event, session and channel whose timestamp is strictly
  // before from, newest first. For example, with stored timestamps 1000, 990 and 980 and from =
  // 1000, the row at 1000 is excluded and the result is [990, 980]. When nothing matches, the
  // result is an empty list.
  @Override
  public List<TimelineTicket> getTicketsByPeriod(final String eventId, final String sessionId,
      final String channel, final long from) {
    final String _sql = "SELECT * FROM timeline_ticket_table WHERE eventId = ? AND sessionId = ? AND channel = ? AND timestamp < ? ORDER BY timestamp DESC LIMIT 6";
    // Acquires a pooled statement sized for the four placeholders; it must be released, which the
    // finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL, and eventId = NULL is never true in SQL, so a null
    // filter yields an empty list rather than matching rows whose column is null.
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
    if (channel == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channel);
    }
    _argIndex++;
    _statement.bindLong(_argIndex, from);
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    // Runs the query with the cursor left uncopied and with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once, before the loop; a missing column throws here rather
      // than on each row.
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfTimelineTicketId = CursorUtil.getColumnIndexOrThrow(_cursor, "timelineTicketId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "typeName");
      final int _cursorIndexOfTotalQuantitySold = CursorUtil.getColumnIndexOrThrow(_cursor, "totalQuantitySold");
      final int _cursorIndexOfTotalSales = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSales");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      // The list is presized to the row count, which the LIMIT keeps at six or fewer.
      final List<TimelineTicket> _result = new ArrayList<TimelineTicket>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TimelineTicket _item;
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfTimestamp);
        final long _tmpTimelineTicketId;
        _tmpTimelineTicketId = _cursor.getLong(_cursorIndexOfTimelineTicketId);
        final String _tmpId;
        // id and typeId are read null-aware even though writes require them, so rows holding NULL
        // there still load.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
        }
        final String _tmpEventId;
        if (_cursor.isNull(_cursorIndexOfEventId)) {
          _tmpEventId = null;
        } else {
          _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        }
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpTypeName;
        if (_cursor.isNull(_cursorIndexOfTypeName)) {
          _tmpTypeName = null;
        } else {
          _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
        }
        final String _tmpTotalQuantitySold;
        if (_cursor.isNull(_cursorIndexOfTotalQuantitySold)) {
          _tmpTotalQuantitySold = null;
        } else {
          _tmpTotalQuantitySold = _cursor.getString(_cursorIndexOfTotalQuantitySold);
        }
        final String _tmpTotalSales;
        if (_cursor.isNull(_cursorIndexOfTotalSales)) {
          _tmpTotalSales = null;
        } else {
          _tmpTotalSales = _cursor.getString(_cursorIndexOfTotalSales);
        }
        final String _tmpChannel;
        if (_cursor.isNull(_cursorIndexOfChannel)) {
          _tmpChannel = null;
        } else {
          _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        }
        // Every column is copied into a new object through setters, so the returned tickets do not
        // depend on the cursor once it is closed.
        _item = new TimelineTicket();
        _item.setDate(_tmpDate);
        _item.setTimelineTicketId(_tmpTimelineTicketId);
        _item.setId(_tmpId);
        _item.setTypeId(_tmpTypeId);
        _item.setEventId(_tmpEventId);
        _item.setSessionId(_tmpSessionId);
        _item.setName(_tmpName);
        _item.setTypeName(_tmpTypeName);
        _item.setTotalQuantitySold(_tmpTotalQuantitySold);
        _item.setTotalSales(_tmpTotalSales);
        _item.setChannel(_tmpChannel);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement happen even if mapping throws; the released
      // statement goes back to Room's pool and must not be used again.
      _cursor.close();
      _statement.release();
    }
  }

  // The list is empty because no column of this entity needs a type converter; the database
  // collects this list once per DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
