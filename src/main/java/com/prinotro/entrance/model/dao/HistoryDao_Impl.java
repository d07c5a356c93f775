/*
 * Stores and reads scan history rows in an SQLite table through a Room database, wrapping each
 * insert, delete and update call in its own transaction. The constructor builds three statement
 * adapters that hold the SQL and bind HistoryItem fields. The write methods hand items to those
 * adapters between begin, setTransactionSuccessful and end. getHistory joins history rows with
 * guest rows for one event and session and returns a LiveData that re-runs the query whenever
 * either table changes. Each row becomes a HistoryTicket, with a Guest attached only when the join
 * matched.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prinotro.entrance.model.entity.Guest;
import com.prinotro.entrance.model.entity.HistoryItem;
import com.prinotro.entrance.model.entity.HistoryTicket;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements HistoryDao on top of a RoomDatabase; every field is final and set once in the
 * constructor, so the class adds no mutable state of its own.
 */
public final class HistoryDao_Impl implements HistoryDao {
  /**
   * Database shared by every adapter and by getHistory; transactions and the invalidation tracker
   * that drives the LiveData both come from it.
   */
  private final RoomDatabase __db;

  /**
   * Writes a HistoryItem with INSERT OR REPLACE, so an item whose values clash with an existing
   * row's unique key replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<HistoryItem> __insertionAdapterOfHistoryItem;

  /**
   * Deletes by timestamp alone; no other field of the passed item takes part in the match.
   */
  private final EntityDeletionOrUpdateAdapter<HistoryItem> __deletionAdapterOfHistoryItem;

  /**
   * Rewrites every column of the row whose timestamp equals the item's timestamp.
   */
  private final EntityDeletionOrUpdateAdapter<HistoryItem> __updateAdapterOfHistoryItem;

  /**
   * Builds the three adapters once against the given database; they are reused for every later
   * write.
   */
  public HistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryItem = new EntityInsertionAdapter<HistoryItem>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the placeholder positions used in bind: 1 timestamp, 2 eventId,
        // 3 sessionId, 4 type, 5 code, 6 ticketId.
        return "INSERT OR REPLACE INTO `scan_history_table` (`timestamp`,`eventId`,`sessionId`,`type`,`code`,`ticketId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryItem value) {
        // timestamp and type are bound as integers with no null branch, while each of the four
        // string columns gets bindNull when its value is null, since the Android statement's
        // bindString does not accept null.
        stmt.bindLong(1, value.getTimestamp());
        if (value.getEventId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEventId());
        }
        if (value.getSessionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSessionId());
        }
        stmt.bindLong(4, value.getType());
        if (value.getCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCode());
        }
        if (value.getTicketId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTicketId());
        }
      }
    };
    this.__deletionAdapterOfHistoryItem = new EntityDeletionOrUpdateAdapter<HistoryItem>(__db) {
      @Override
      public String createQuery() {
        // Matches by timestamp value, so if several rows shared one timestamp, a single delete
        // would remove all of them.
        return "DELETE FROM `scan_history_table` WHERE `timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryItem value) {
        // The statement has only one placeholder, so only the timestamp is bound.
        stmt.bindLong(1, value.getTimestamp());
      }
    };
    this.__updateAdapterOfHistoryItem = new EntityDeletionOrUpdateAdapter<HistoryItem>(__db) {
      @Override
      public String createQuery() {
        // Seven placeholders: 1 to 6 set the columns in the same order as the insert, and 7
        // selects the row. OR REPLACE means that if the new values clash with a unique constraint
        // on another row, that other row is removed so the update still succeeds.
        return "UPDATE OR REPLACE `scan_history_table` SET `timestamp` = ?,`eventId` = ?,`sessionId` = ?,`type` = ?,`code` = ?,`ticketId` = ? WHERE `timestamp` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryItem value) {
        // Example: an item with timestamp 5000 binds 5000 at position 1 and again at 7, so the row
        // with timestamp 5000 keeps its timestamp and has its other five columns overwritten.
        stmt.bindLong(1, value.getTimestamp());
        if (value.getEventId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEventId());
        }
        if (value.getSessionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSessionId());
        }
        stmt.bindLong(4, value.getType());
        if (value.getCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCode());
        }
        if (value.getTicketId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTicketId());
        }
        // The WHERE value reuses the item's own timestamp, so an update never moves a row to a new
        // timestamp; changing the timestamp on the item makes it target a different row, or none.
        stmt.bindLong(7, value.getTimestamp());
      }
    };
  }

  /**
   * Each write method follows the same order: check that no suspending transaction is open, begin,
   * run the adapter, mark success, and end in finally so that an exception rolls the write back.
   */
  @Override
  public void insert(final HistoryItem item) {
    // Fails fast if this blocking call is made while a coroutine-based transaction is active on
    // the same database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHistoryItem.insert(item);
      // Reached only if the insert did not throw; without this mark, endTransaction would discard
      // the row.
      __db.setTransactionSuccessful();
    } finally {
      // Placed in finally so the transaction is always closed, committing if it was marked
      // successful and rolling back otherwise.
      __db.endTransaction();
    }
  }

  /**
   * All items go into one transaction: if any insert throws, none of the list is kept, and an
   * empty list commits nothing.
   */
  @Override
  public void insertAll(final List<? extends HistoryItem> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHistoryItem.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The affected-row count returned by handle is discarded, so deleting an item with no matching
   * row completes silently.
   */
  @Override
  public void delete(final HistoryItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfHistoryItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the delete once per item inside one transaction, so either every matching row is removed
   * or, on an exception, none are.
   */
  @Override
  public void deleteAll(final List<? extends HistoryItem> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfHistoryItem.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Single-row update matched by timestamp; when no row matches, nothing changes and no error is
   * raised.
   */
  @Override
  public void update(final HistoryItem item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfHistoryItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates each item inside one transaction, so the list is applied as a whole or not at all.
   */
  @Override
  public void updateAll(final List<? extends HistoryItem> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfHistoryItem.handleMultiple(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns a LiveData whose list is recomputed by the callable below whenever scan_history_table
   * or guest_table is invalidated by a write.
   */
  @Override
  public LiveData<List<HistoryTicket>> getHistory(final String eventId, final String sessionId) {
    // The LEFT JOIN keeps every history row of the event and session, and attaches a guest only
    // when ticketId, code, eventId and sessionId all equal the guest's id, ticket code, event and
    // session. Because the WHERE uses ==, a null eventId or sessionId matches no rows and an empty
    // list is emitted.
    final String _sql = "\n        SELECT * FROM scan_history_table\n        LEFT JOIN guest_table\n        ON ticketId == guest_id AND code == guest_ticketCode AND eventId == guest_eventId AND sessionId == guest_sessionId\n        WHERE eventId == ?\n        AND sessionId == ?";
    // Acquired once with two arguments and reused on every recomputation; it is released only in
    // finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Arguments bind in placeholder order: position 1 is eventId and position 2 is sessionId.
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
    // The table list decides which writes trigger a new result; false runs each recomputation
    // without wrapping it in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"scan_history_table","guest_table"}, false, new Callable<List<HistoryTicket>>() {
      @Override
      public List<HistoryTicket> call() throws Exception {
        // Runs the same bound statement again on every recomputation, building a fresh list each
        // time instead of changing the previous one.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by column name because SELECT * over a join has no fixed order
          // of its own; a missing name throws instead of reading the wrong column. Guest columns
          // carry a guest_ prefix, so they do not collide with history columns.
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          // guest_guestId and guest_id are separate columns: the first fills the Guest's long id
          // argument and the second its string id.
          final int _cursorIndexOfGuestGuestId = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_guestId");
          final int _cursorIndexOfGuestId = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_id");
          final int _cursorIndexOfGuestEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_eventId");
          final int _cursorIndexOfGuestSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_sessionId");
          final int _cursorIndexOfGuestTicketCode = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_ticketCode");
          final int _cursorIndexOfGuestBuyerId = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_buyerId");
          final int _cursorIndexOfGuestTransactionId = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_transactionId");
          final int _cursorIndexOfGuestBuyerName = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_buyerName");
          final int _cursorIndexOfGuestBuyerEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_buyerEmail");
          final int _cursorIndexOfGuestBuyerDocument = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_buyerDocument");
          final int _cursorIndexOfGuestTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_typeId");
          final int _cursorIndexOfGuestTypeGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_typeGroup");
          final int _cursorIndexOfGuestTypeItem = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_typeItem");
          final int _cursorIndexOfGuestSeatLocator = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_seatLocator");
          final int _cursorIndexOfGuestRefundedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_refundedAt");
          final int _cursorIndexOfGuestRefunded = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_refunded");
          final int _cursorIndexOfGuestChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_checked");
          final int _cursorIndexOfGuestPending = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_pending");
          final int _cursorIndexOfGuestRead = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_read");
          final int _cursorIndexOfGuestLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_lastUpdate");
          final int _cursorIndexOfGuestTransferred = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_transferred");
          final int _cursorIndexOfGuestExternal = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_external");
          final int _cursorIndexOfGuestHolderId = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_holderId");
          final int _cursorIndexOfGuestHolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_holderName");
          final int _cursorIndexOfGuestHolderEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_holderEmail");
          final int _cursorIndexOfGuestOperatorId = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_operatorId");
          final int _cursorIndexOfGuestOperatorName = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_operatorName");
          final int _cursorIndexOfGuestOperatorEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_operatorEmail");
          final int _cursorIndexOfGuestLastCheckinId = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_lastCheckinId");
          final int _cursorIndexOfGuestLastCheckinTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_lastCheckinTimestamp");
          final int _cursorIndexOfGuestUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "guest_updated");
          // Presized to the row count; a query with no rows yields an empty list, never null.
          final List<HistoryTicket> _result = new ArrayList<HistoryTicket>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HistoryTicket _item;
            // History fields are read into boxed types, so a NULL column becomes null rather than
            // 0.
            final Long _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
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
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            final Guest _tmpGuest;
            // A LEFT JOIN with no matching guest fills every guest column with NULL, and the guest
            // is left null only when all 31 are NULL. If even one column holds a value, the whole
            // Guest is built.
            if (_cursor.isNull(_cursorIndexOfGuestGuestId) && _cursor.isNull(_cursorIndexOfGuestId) && _cursor.isNull(_cursorIndexOfGuestEventId) && _cursor.isNull(_cursorIndexOfGuestSessionId) && _cursor.isNull(_cursorIndexOfGuestTicketCode) && _cursor.isNull(_cursorIndexOfGuestBuyerId) && _cursor.isNull(_cursorIndexOfGuestTransactionId) && _cursor.isNull(_cursorIndexOfGuestBuyerName) && _cursor.isNull(_cursorIndexOfGuestBuyerEmail) && _cursor.isNull(_cursorIndexOfGuestBuyerDocument) && _cursor.isNull(_cursorIndexOfGuestTypeId) && _cursor.isNull(_cursorIndexOfGuestTypeGroup) && _cursor.isNull(_cursorIndexOfGuestTypeItem) && _cursor.isNull(_cursorIndexOfGuestSeatLocator) && _cursor.isNull(_cursorIndexOfGuestRefundedAt) && _cursor.isNull(_cursorIndexOfGuestRefunded) && _cursor.isNull(_cursorIndexOfGuestChecked) && _cursor.isNull(_cursorIndexOfGuestPending) && _cursor.isNull(_cursorIndexOfGuestRead) && _cursor.isNull(_cursorIndexOfGuestLastUpdate) && _cursor.isNull(_cursorIndexOfGuestTransferred) && _cursor.isNull(_cursorIndexOfGuestExternal) && _cursor.isNull(_cursorIndexOfGuestHolderId) && _cursor.isNull(_cursorIndexOfGuestHolderName) && _cursor.isNull(_cursorIndexOfGuestHolderEmail) && _cursor.isNull(_cursorIndexOfGuestOperatorId) && _cursor.isNull(_cursorIndexOfGuestOperatorName) && _cursor.isNull(_cursorIndexOfGuestOperatorEmail) && _cursor.isNull(_cursorIndexOfGuestLastCheckinId) && _cursor.isNull(_cursorIndexOfGuestLastCheckinTimestamp) && _cursor.isNull(_cursorIndexOfGuestUpdated)) {
              _tmpGuest = null;
            } else {
              final long _tmpGuestId;
              // guestId, lastUpdate, lastCheckinId, lastCheckinTimestamp and the boolean flags are
              // read as primitives with no null check, unlike the nullable String and Long fields.
              _tmpGuestId = _cursor.getLong(_cursorIndexOfGuestGuestId);
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfGuestId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfGuestId);
              }
              final String _tmpEventId_1;
              if (_cursor.isNull(_cursorIndexOfGuestEventId)) {
                _tmpEventId_1 = null;
              } else {
                _tmpEventId_1 = _cursor.getString(_cursorIndexOfGuestEventId);
              }
              final String _tmpSessionId_1;
              if (_cursor.isNull(_cursorIndexOfGuestSessionId)) {
                _tmpSessionId_1 = null;
              } else {
                _tmpSessionId_1 = _cursor.getString(_cursorIndexOfGuestSessionId);
              }
              final String _tmpTicketCode;
              if (_cursor.isNull(_cursorIndexOfGuestTicketCode)) {
                _tmpTicketCode = null;
              } else {
                _tmpTicketCode = _cursor.getString(_cursorIndexOfGuestTicketCode);
              }
              final String _tmpBuyerId;
              if (_cursor.isNull(_cursorIndexOfGuestBuyerId)) {
                _tmpBuyerId = null;
              } else {
                _tmpBuyerId = _cursor.getString(_cursorIndexOfGuestBuyerId);
              }
              final String _tmpTransactionId;
              if (_cursor.isNull(_cursorIndexOfGuestTransactionId)) {
                _tmpTransactionId = null;
              } else {
                _tmpTransactionId = _cursor.getString(_cursorIndexOfGuestTransactionId);
              }
              final String _tmpBuyerName;
              if (_cursor.isNull(_cursorIndexOfGuestBuyerName)) {
                _tmpBuyerName = null;
              } else {
                _tmpBuyerName = _cursor.getString(_cursorIndexOfGuestBuyerName);
              }
              final String _tmpBuyerEmail;
              if (_cursor.isNull(_cursorIndexOfGuestBuyerEmail)) {
                _tmpBuyerEmail = null;
              } else {
                _tmpBuyerEmail = _cursor.getString(_cursorIndexOfGuestBuyerEmail);
              }
              final String _tmpBuyerDocument;
              if (_cursor.isNull(_cursorIndexOfGuestBuyerDocument)) {
                _tmpBuyerDocument = null;
              } else {
                _tmpBuyerDocument = _cursor.getString(_cursorIndexOfGuestBuyerDocument);
              }
              final String _tmpTypeId;
              if (_cursor.isNull(_cursorIndexOfGuestTypeId)) {
                _tmpTypeId = null;
              } else {
                _tmpTypeId = _cursor.getString(_cursorIndexOfGuestTypeId);
              }
              final String _tmpTypeGroup;
              if (_cursor.isNull(_cursorIndexOfGuestTypeGroup)) {
                _tmpTypeGroup = null;
              } else {
                _tmpTypeGroup = _cursor.getString(_cursorIndexOfGuestTypeGroup);
              }
              final String _tmpTypeItem;
              if (_cursor.isNull(_cursorIndexOfGuestTypeItem)) {
                _tmpTypeItem = null;
              } else {
                _tmpTypeItem = _cursor.getString(_cursorIndexOfGuestTypeItem);
              }
              final String _tmpSeatLocator;
              if (_cursor.isNull(_cursorIndexOfGuestSeatLocator)) {
                _tmpSeatLocator = null;
              } else {
                _tmpSeatLocator = _cursor.getString(_cursorIndexOfGuestSeatLocator);
              }
              final String _tmpRefundedAt;
              if (_cursor.isNull(_cursorIndexOfGuestRefundedAt)) {
                _tmpRefundedAt = null;
              } else {
                _tmpRefundedAt = _cursor.getString(_cursorIndexOfGuestRefundedAt);
              }
              // Flags are stored as integers and count as true for any nonzero value: 1 or 2 gives
              // true, and 0 gives false.
              final boolean _tmpRefunded;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfGuestRefunded);
              _tmpRefunded = _tmp != 0;
              final boolean _tmpChecked;
              final int _tmp_1;
              _tmp_1 = _cursor.getInt(_cursorIndexOfGuestChecked);
              _tmpChecked = _tmp_1 != 0;
              final boolean _tmpPending;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfGuestPending);
              _tmpPending = _tmp_2 != 0;
              final boolean _tmpRead;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfGuestRead);
              _tmpRead = _tmp_3 != 0;
              final long _tmpLastUpdate;
              _tmpLastUpdate = _cursor.getLong(_cursorIndexOfGuestLastUpdate);
              final boolean _tmpTransferred;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfGuestTransferred);
              _tmpTransferred = _tmp_4 != 0;
              final boolean _tmpExternal;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfGuestExternal);
              _tmpExternal = _tmp_5 != 0;
              final Long _tmpHolderId;
              if (_cursor.isNull(_cursorIndexOfGuestHolderId)) {
                _tmpHolderId = null;
              } else {
                _tmpHolderId = _cursor.getLong(_cursorIndexOfGuestHolderId);
              }
              final String _tmpHolderName;
              if (_cursor.isNull(_cursorIndexOfGuestHolderName)) {
                _tmpHolderName = null;
              } else {
                _tmpHolderName = _cursor.getString(_cursorIndexOfGuestHolderName);
              }
              final String _tmpHolderEmail;
              if (_cursor.isNull(_cursorIndexOfGuestHolderEmail)) {
                _tmpHolderEmail = null;
              } else {
                _tmpHolderEmail = _cursor.getString(_cursorIndexOfGuestHolderEmail);
              }
              final Long _tmpOperatorId;
              if (_cursor.isNull(_cursorIndexOfGuestOperatorId)) {
                _tmpOperatorId = null;
              } else {
                _tmpOperatorId = _cursor.getLong(_cursorIndexOfGuestOperatorId);
              }
              final String _tmpOperatorName;
              if (_cursor.isNull(_cursorIndexOfGuestOperatorName)) {
                _tmpOperatorName = null;
              } else {
                _tmpOperatorName = _cursor.getString(_cursorIndexOfGuestOperatorName);
              }
              final String _tmpOperatorEmail;
              if (_cursor.isNull(_cursorIndexOfGuestOperatorEmail)) {
                _tmpOperatorEmail = null;
              } else {
                _tmpOperatorEmail = _cursor.getString(_cursorIndexOfGuestOperatorEmail);
              }
              final long _tmpLastCheckinId;
              _tmpLastCheckinId = _cursor.getLong(_cursorIndexOfGuestLastCheckinId);
              final long _tmpLastCheckinTimestamp;
              _tmpLastCheckinTimestamp = _cursor.getLong(_cursorIndexOfGuestLastCheckinTimestamp);
              final boolean _tmpUpdated;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfGuestUpdated);
              _tmpUpdated = _tmp_6 != 0;
              // Arguments are matched to the Guest constructor by position only; swapping two
              // String arguments would still compile and silently put data in the wrong fields.
              _tmpGuest = new Guest(_tmpGuestId,_tmpId,_tmpEventId_1,_tmpSessionId_1,_tmpTicketCode,_tmpBuyerId,_tmpTransactionId,_tmpBuyerName,_tmpBuyerEmail,_tmpBuyerDocument,_tmpTypeId,_tmpTypeGroup,_tmpTypeItem,_tmpSeatLocator,_tmpRefundedAt,_tmpRefunded,_tmpChecked,_tmpPending,_tmpRead,_tmpLastUpdate,_tmpTransferred,_tmpExternal,_tmpHolderId,_tmpHolderName,_tmpHolderEmail,_tmpOperatorId,_tmpOperatorName,_tmpOperatorEmail,_tmpLastCheckinId,_tmpLastCheckinTimestamp,_tmpUpdated);
            }
            // The HistoryTicket takes eventId, sessionId, code, type, timestamp and the optional
            // guest; the row's ticketId is not passed on.
            _item = new HistoryTicket(_tmpEventId,_tmpSessionId,_tmpCode,_tmpType,_tmpTimestamp,_tmpGuest);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup throws, while the
          // statement stays open for the next run.
          _cursor.close();
        }
      }

      // Returns the pooled statement only when the callable is garbage collected, because the
      // LiveData may re-run the query any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reports that this DAO needs no type converters, since every mapped value is read directly as a
   * string, an integer or a boolean.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
