/*
 * Reads and writes guest_table through Room. Whole Guest rows go through three statement adapters
 * built in the constructor, for insert-or-replace, update and delete by guest_guestId, and every
 * write runs in its own transaction. Queries either run at once on the calling thread, or are
 * wrapped by the invalidation tracker in LiveData that reruns them whenever guest_table changes.
 * Each SELECT * query maps rows through the private cursor converter. Queries taking a list build
 * one placeholder per element, so the argument count given to the statement and the binding order
 * must match the SQL built.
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

import com.prinotro.entrance.model.data.EntranceReportCount;
import com.prinotro.entrance.model.entity.Guest;


import java.lang.StringBuilder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Data access for guest_table, written by hand against the schema EntranceDatabase_Impl creates. Each
 * query is the DAO's own, with its names put on that schema's guest_ columns: code is guest_ticketCode,
 * fullname guest_holderName, document guest_buyerDocument, type guest_typeId, checkinTimestamp
 * guest_lastCheckinTimestamp. Check-ins waiting for upload are the rows with guest_pending set; rows not
 * refreshed by the last full download are those with guest_updated cleared.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GuestDao_Impl implements GuestDao {
  // Database that compiles every statement here, runs the queries and owns the transactions each
  // write opens and closes.
  private final RoomDatabase __db;

  // Writes whole Guest rows with INSERT OR REPLACE; shared by insert and insertAll.
  private final EntityInsertionAdapter<Guest> __insertionAdapterOfGuest;

  // Deletes rows by guest_guestId alone; shared by delete and deleteAll.
  private final EntityDeletionOrUpdateAdapter<Guest> __deletionAdapterOfGuest;

  // Rewrites every column of the row whose guest_guestId matches; shared by update and updateAll.
  private final EntityDeletionOrUpdateAdapter<Guest> __updateAdapterOfGuest;

  // Builds the three adapters once against the given database; each pairs a fixed SQL string with
  // a bind routine that fills its placeholders from a Guest.
  public GuestDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGuest = new EntityInsertionAdapter<Guest>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes with an existing key or unique value replace that
        // row instead of failing. nullif turns a guestId of 0 into NULL, so a Guest with guestId 0
        // is written with a NULL key rather than 0, while guestId 42 binds 42 and overwrites any
        // row already keyed 42.
        return "INSERT OR REPLACE INTO `guest_table` (`guest_guestId`,`guest_id`,`guest_eventId`,`guest_sessionId`,`guest_ticketCode`,`guest_buyerId`,`guest_transactionId`,`guest_buyerName`,`guest_buyerEmail`,`guest_buyerDocument`,`guest_typeId`,`guest_typeGroup`,`guest_typeItem`,`guest_seatLocator`,`guest_refundedAt`,`guest_refunded`,`guest_checked`,`guest_pending`,`guest_read`,`guest_lastUpdate`,`guest_transferred`,`guest_external`,`guest_holderId`,`guest_holderName`,`guest_holderEmail`,`guest_operatorId`,`guest_operatorName`,`guest_operatorEmail`,`guest_lastCheckinId`,`guest_lastCheckinTimestamp`,`guest_updated`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Guest value) {
        // Placeholder positions follow the column list one to one, from guest_guestId at 1 to
        // guest_updated at 31; reordering either side without the other puts values into the wrong
        // columns.
        stmt.bindLong(1, value.getGuestId());
        stmt.bindString(2, value.getId());
        stmt.bindString(3, value.getEventId());
        stmt.bindString(4, value.getSessionId());
        stmt.bindString(5, value.getTicketCode());
        stmt.bindString(6, value.getBuyerId());
        stmt.bindString(7, value.getTransactionId());
        stmt.bindString(8, value.getBuyerName());
        stmt.bindString(9, value.getBuyerEmail());
        // Only the buyer document, refund date, holder id and operator id get bindNull when
        // absent; the other values are bound as given.
        if (value.getBuyerDocument() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBuyerDocument());
        }
        stmt.bindString(11, value.getTypeId());
        stmt.bindString(12, value.getTypeGroup());
        stmt.bindString(13, value.getTypeItem());
        stmt.bindString(14, value.getSeatLocator());
        if (value.getRefundDate() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRefundDate());
        }
        final int _tmpRefunded;
        // SQLite has no boolean type, so each flag is stored as 1 or 0; the cursor converter reads
        // any nonzero value back as true.
        _tmpRefunded = value.getRefunded() ? 1 : 0;
        stmt.bindLong(16, _tmpRefunded);
        final int _tmpChecked;
        _tmpChecked = value.getChecked() ? 1 : 0;
        stmt.bindLong(17, _tmpChecked);
        final int _tmpPending;
        _tmpPending = value.getPending() ? 1 : 0;
        stmt.bindLong(18, _tmpPending);
        final int _tmpRead;
        _tmpRead = value.getRead() ? 1 : 0;
        stmt.bindLong(19, _tmpRead);
        // lastUpdate is a primitive long, so it is bound as a number and never as NULL.
        stmt.bindLong(20, value.getLastUpdate());
        final int _tmpTransferred;
        _tmpTransferred = value.getTransferred() ? 1 : 0;
        stmt.bindLong(21, _tmpTransferred);
        final int _tmpExternal;
        _tmpExternal = value.getExternal() ? 1 : 0;
        stmt.bindLong(22, _tmpExternal);
        // A null holderId stores NULL; the holder group queries compare guest_holderId = ?, which
        // never matches NULL, so such a row belongs to no group.
        if (value.getHolderId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getHolderId());
        }
        stmt.bindString(24, value.getHolderName());
        stmt.bindString(25, value.getHolderEmail());
        if (value.getOperatorId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getOperatorId());
        }
        stmt.bindString(27, value.getOperatorName());
        stmt.bindString(28, value.getOperatorEmail());
        // The last check-in id and timestamp are bound as plain numbers; getGuestValidatedTime
        // skips rows whose timestamp is 0 or less.
        stmt.bindLong(29, value.getLastCheckinId());
        stmt.bindLong(30, value.getLastCheckinTimestamp());
        final int _tmpUpdated;
        _tmpUpdated = value.getUpdated() ? 1 : 0;
        stmt.bindLong(31, _tmpUpdated);
      }
    };
    this.__deletionAdapterOfGuest = new EntityDeletionOrUpdateAdapter<Guest>(__db) {
      @Override
      public String createQuery() {
        // Only the key is compared, so the other fields of the Guest passed in need not match the
        // stored row.
        return "DELETE FROM `guest_table` WHERE `guest_guestId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Guest value) {
        // The single placeholder gets the Guest's key; a key with no row deletes nothing and
        // raises no error.
        stmt.bindLong(1, value.getGuestId());
      }
    };
    this.__updateAdapterOfGuest = new EntityDeletionOrUpdateAdapter<Guest>(__db) {
      @Override
      public String createQuery() {
        // Sets all 31 columns, the key included, on the row selected by the key. OR REPLACE means
        // that if the new values clash with another row's unique value, SQLite deletes that other
        // row instead of failing the update.
        return "UPDATE OR REPLACE `guest_table` SET `guest_guestId` = ?,`guest_id` = ?,`guest_eventId` = ?,`guest_sessionId` = ?,`guest_ticketCode` = ?,`guest_buyerId` = ?,`guest_transactionId` = ?,`guest_buyerName` = ?,`guest_buyerEmail` = ?,`guest_buyerDocument` = ?,`guest_typeId` = ?,`guest_typeGroup` = ?,`guest_typeItem` = ?,`guest_seatLocator` = ?,`guest_refundedAt` = ?,`guest_refunded` = ?,`guest_checked` = ?,`guest_pending` = ?,`guest_read` = ?,`guest_lastUpdate` = ?,`guest_transferred` = ?,`guest_external` = ?,`guest_holderId` = ?,`guest_holderName` = ?,`guest_holderEmail` = ?,`guest_operatorId` = ?,`guest_operatorName` = ?,`guest_operatorEmail` = ?,`guest_lastCheckinId` = ?,`guest_lastCheckinTimestamp` = ?,`guest_updated` = ? WHERE `guest_guestId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Guest value) {
        // Positions 1 to 31 are bound exactly as in the insertion adapter; only the WHERE
        // placeholder is extra.
        stmt.bindLong(1, value.getGuestId());
        stmt.bindString(2, value.getId());
        stmt.bindString(3, value.getEventId());
        stmt.bindString(4, value.getSessionId());
        stmt.bindString(5, value.getTicketCode());
        stmt.bindString(6, value.getBuyerId());
        stmt.bindString(7, value.getTransactionId());
        stmt.bindString(8, value.getBuyerName());
        stmt.bindString(9, value.getBuyerEmail());
        if (value.getBuyerDocument() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBuyerDocument());
        }
        stmt.bindString(11, value.getTypeId());
        stmt.bindString(12, value.getTypeGroup());
        stmt.bindString(13, value.getTypeItem());
        stmt.bindString(14, value.getSeatLocator());
        if (value.getRefundDate() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRefundDate());
        }
        final int _tmpRefunded;
        _tmpRefunded = value.getRefunded() ? 1 : 0;
        stmt.bindLong(16, _tmpRefunded);
        final int _tmpChecked;
        _tmpChecked = value.getChecked() ? 1 : 0;
        stmt.bindLong(17, _tmpChecked);
        final int _tmpPending;
        _tmpPending = value.getPending() ? 1 : 0;
        stmt.bindLong(18, _tmpPending);
        final int _tmpRead;
        _tmpRead = value.getRead() ? 1 : 0;
        stmt.bindLong(19, _tmpRead);
        stmt.bindLong(20, value.getLastUpdate());
        final int _tmpTransferred;
        _tmpTransferred = value.getTransferred() ? 1 : 0;
        stmt.bindLong(21, _tmpTransferred);
        final int _tmpExternal;
        _tmpExternal = value.getExternal() ? 1 : 0;
        stmt.bindLong(22, _tmpExternal);
        if (value.getHolderId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getHolderId());
        }
        stmt.bindString(24, value.getHolderName());
        stmt.bindString(25, value.getHolderEmail());
        if (value.getOperatorId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getOperatorId());
        }
        stmt.bindString(27, value.getOperatorName());
        stmt.bindString(28, value.getOperatorEmail());
        stmt.bindLong(29, value.getLastCheckinId());
        stmt.bindLong(30, value.getLastCheckinTimestamp());
        final int _tmpUpdated;
        _tmpUpdated = value.getUpdated() ? 1 : 0;
        stmt.bindLong(31, _tmpUpdated);
        // Position 32 is the WHERE key; binding the same guestId as position 1 keeps the row's key
        // unchanged.
        stmt.bindLong(32, value.getGuestId());
      }
    };
  }

  @Override
  public void insert(final Guest obj) {
    // Room's check that this blocking call is not made while a suspending transaction is running;
    // it throws in that case rather than writing outside that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter binds the Guest and runs INSERT OR REPLACE, so inserting a Guest whose key is
      // already stored replaces that row instead of failing.
      __insertionAdapterOfGuest.insert(obj);
      // Marking success is the last step inside try; if the adapter throws, this line is skipped
      // and endTransaction in finally rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends Guest> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows go in under one transaction, so a failure on any of them rolls back the whole
      // list, and an empty list commits nothing. Rows are written in list order, so with OR
      // REPLACE a later Guest with the same key wins.
      __insertionAdapterOfGuest.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Guest obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows changed, which is dropped here; a Guest whose key has no
      // row changes nothing and raises no error.
      __updateAdapterOfGuest.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends Guest> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each Guest is updated in turn inside the one transaction, so either all updates commit or
      // none do.
      __updateAdapterOfGuest.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Guest obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row is removed by key alone; a Guest that is not stored deletes nothing.
      __deletionAdapterOfGuest.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<? extends Guest> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes each listed row by key under one transaction; keys with no row are passed over
      // without error.
      __deletionAdapterOfGuest.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Guest>> getGuestList(final String eventId, final String sessionId) {
    // Every guest of one event and session, in no guaranteed order since the query has no ORDER
    // BY.
    final String _sql = "SELECT * FROM guest_table WHERE guest_eventId = ? AND guest_sessionId = ?";
    // Takes a pooled statement sized for two arguments; the values bound below are reused on every
    // rerun of the LiveData query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null eventId binds NULL, and guest_eventId = NULL is never true in SQL, so the list comes
    // back empty rather than holding every event. The same holds for each nullable argument
    // compared with = in the queries below.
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
    // The callable runs on Room's background executor when the LiveData becomes active and again
    // each time a write invalidates guest_table; false means it is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"guest_table"}, false, new Callable<List<Guest>>() {
      @Override
      public List<Guest> call() throws Exception {
        // The cursor is read directly, without copying it into memory, and with no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Sizing the list to the cursor's row count avoids regrowth while rows are added.
          final List<Guest> _result = new ArrayList<Guest>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            // Each row becomes a Guest through the shared converter, which finds columns by name.
            _result.add(__entityCursorConverter_comPrinotroEntranceModelEntityGuest(_cursor));
          }
          return _result;
        } finally {
          // Only the cursor is closed; the statement has to outlive this call because the same
          // callable reruns on later invalidations.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the statement to the pool once the callable is garbage collected, the first
        // point at which no rerun can need it.
        _statement.release();
      }
    });
  }

  @Override
  public Guest getGuest(final String code, final String eventId, final String sessionId) {
    // With LIMIT 1 and no ORDER BY, a ticket code stored twice for the same event and session
    // yields one of those rows, with no promise which.
    final String _sql = "SELECT * FROM guest_table WHERE guest_ticketCode = ? AND guest_eventId = ? AND guest_sessionId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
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
    // Runs synchronously on the calling thread, unlike the LiveData queries.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Guest _result;
      // No match leaves moveToFirst false and the method returns null.
      if(_cursor.moveToFirst()) {
        _result = __entityCursorConverter_comPrinotroEntranceModelEntityGuest(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // A direct query runs once, so the statement goes back to the pool here together with the
      // cursor.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Guest> getLiveGuest(final String code, final String eventId, final String sessionId) {
    final String _sql = "SELECT * FROM guest_table WHERE guest_ticketCode = ? AND guest_eventId = ? AND guest_sessionId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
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
    return __db.getInvalidationTracker().createLiveData(new String[]{"guest_table"}, false, new Callable<Guest>() {
      @Override
      public Guest call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Guest _result;
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_comPrinotroEntranceModelEntityGuest(_cursor);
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
  public List<Guest> getPendingTickets(final String eventId, final String sessionId) {
    // Rows of one event and session whose guest_pending equals exactly 1; every write in this
    // class stores 1 or 0 there.
    final String _sql = "SELECT * FROM guest_table WHERE guest_eventId = ? AND guest_sessionId = ? AND guest_pending = 1";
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
    // Runs synchronously; the list is built in full before returning and is empty, not null, when
    // nothing is pending.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Guest> _result = new ArrayList<Guest>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comPrinotroEntranceModelEntityGuest(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void setNotSynced(final String eventId, final String sessionId) {
    // Clears guest_updated on every row of the event and session. deleteNotSynced removes the rows
    // of that event and session still at 0, so a row survives only if something writes
    // guest_updated back to 1 between the two calls, such as the insert or update adapters.
    final String _sql = "UPDATE guest_table SET guest_updated = 0 WHERE guest_eventId = ? AND guest_sessionId = ?";
    __db.assertNotSuspendingTransaction();
    // The statement is compiled on each call rather than taken from the pool, then bound and run
    // inside a transaction.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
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
    // The transaction wraps one statement, so the whole event and session is reset or none of it
    // is.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows changed, which is dropped; no matching row
      // is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updatePending(final String eventId, final String sessionId, final List<String> codes) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The guest_pending = 1 test leaves rows already at 0 untouched, so running the same codes
    // twice changes nothing the second time.
    _stringBuilder.append("UPDATE guest_table SET guest_pending = 0 WHERE guest_eventId = ? AND guest_sessionId = ? AND guest_pending = 1 AND guest_ticketCode IN (");
    // A null list throws here, before any SQL is built; the same holds for the list argument of
    // each method below.
    final int _inputSizeCodes = codes.size();
    // One placeholder per code: for codes A and B the SQL ends IN (?,?) and the statement takes
    // four arguments, eventId, sessionId, A, B. An empty list gives IN (), which SQLite accepts
    // and treats as matching nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeCodes);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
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
    // Codes fill positions 3 onward in list order; a null code binds NULL, which IN never matches.
    for (String _item : codes) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // A single UPDATE inside one transaction, so either every listed code is cleared or none is.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Long>> getGuestValidatedTime(final String eventId, final String sessionId) {
    // Returns the earliest positive check-in timestamp among checked guests, as a list of at most
    // one value that is empty when none qualifies. For checked rows with timestamps 0, 1500 and
    // 900 the list is [900]; the 0 is excluded by the > 0 test.
    final String _sql = "SELECT guest_lastCheckinTimestamp FROM guest_table WHERE guest_eventId = ? AND guest_sessionId = ? AND guest_checked = 1 AND guest_lastCheckinTimestamp > 0 ORDER BY guest_lastCheckinTimestamp ASC LIMIT 1";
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
    return __db.getInvalidationTracker().createLiveData(new String[]{"guest_table"}, false, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Long _item;
            // A NULL column value becomes a null element instead of 0.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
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

  @Override
  public LiveData<List<Guest>> getGuestList(final boolean checked, final String eventId, final String sessionId, final long limit) {
    // LIMIT takes a bound value: SQLite treats a negative limit as no limit, so -1 returns every
    // match, while 50 returns at most 50 rows in no guaranteed order.
    final String _sql = "SELECT * FROM guest_table WHERE guest_checked = ? AND guest_eventId = ? AND guest_sessionId = ? LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // The flag is bound as 1 or 0 to match how the adapters store guest_checked.
    final int _tmp_checked = checked ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_checked);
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
    // The limit is the fourth argument, after the session.
    _statement.bindLong(_argIndex, limit);
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[]{"guest_table"}, false, new Callable<List<Guest>>() {
      @Override
      public List<Guest> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Guest> _result = new ArrayList<Guest>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comPrinotroEntranceModelEntityGuest(_cursor));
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
  public LiveData<List<Guest>> getGuestList(final String term, final String unmaskedDocument, final String maskedDocument, final boolean checked, final String eventId, final String sessionId, final long limit) {
    // Keeps rows where the term is a substring of the holder name or ticket code, or the buyer
    // document equals either given form, then filters by checked, event and session. SQLite's LIKE
    // ignores case for ASCII letters, and % or _ in the term act as wildcards. An empty term makes
    // both patterns %% and matches every non-NULL name, while a null term makes them NULL so only
    // the document test can match.
    final String _sql = "SELECT * FROM guest_table WHERE (guest_holderName LIKE '%' || ? || '%' OR guest_ticketCode LIKE '%' || ? || '%' OR guest_buyerDocument IN (?, ?)) AND guest_checked = ? AND guest_eventId = ? AND guest_sessionId = ? LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    // The term is bound twice because each LIKE has its own positional placeholder.
    if (term == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term);
    }
    _argIndex++;
    if (term == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term);
    }
    _argIndex++;
    // The two document forms fill IN (?, ?); a row with a NULL document, or a null form, never
    // matches through this branch.
    if (unmaskedDocument == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, unmaskedDocument);
    }
    _argIndex++;
    if (maskedDocument == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, maskedDocument);
    }
    _argIndex++;
    // The checked flag is the fifth argument, after the two document forms.
    final int _tmp_checked = checked ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_checked);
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
    // The limit is the eighth and last argument, after the session.
    _statement.bindLong(_argIndex, limit);
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[]{"guest_table"}, false, new Callable<List<Guest>>() {
      @Override
      public List<Guest> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Guest> _result = new ArrayList<Guest>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comPrinotroEntranceModelEntityGuest(_cursor));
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
  public LiveData<List<Guest>> getGuestList(final boolean checked, final String eventId, final String sessionId, final List<String> types, final long limit) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Adds a type filter to the checked list query; a row is kept only if guest_typeId equals one
    // of the listed types.
    _stringBuilder.append("SELECT * FROM guest_table WHERE guest_checked = ? AND guest_eventId = ? AND guest_sessionId = ? AND guest_typeId IN (");
    final int _inputSizeTypes = types.size();
    // For types t1 and t2 the SQL ends IN (?,?) LIMIT ?, giving six arguments: checked 1, event 2,
    // session 3, types 4 and 5, limit 6. An empty list yields IN (), which matches nothing, so the
    // result is empty.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeTypes);
    _stringBuilder.append(") LIMIT ?");
    final String _sql = _stringBuilder.toString();
    // The argument count is the fixed four plus one per type, matching the placeholders built
    // above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4 + _inputSizeTypes);
    int _argIndex = 1;
    final int _tmp_checked = checked ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_checked);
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
    for (String _item : types) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The limit is bound after the types because LIMIT ? comes after the IN list in the SQL.
    _statement.bindLong(_argIndex, limit);
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[]{"guest_table"}, false, new Callable<List<Guest>>() {
      @Override
      public List<Guest> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Guest> _result = new ArrayList<Guest>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comPrinotroEntranceModelEntityGuest(_cursor));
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
  public LiveData<List<Guest>> getGuestList(final String term, final String unmaskedDocument, final String maskedDocument, final boolean checked, final String eventId, final String sessionId, final List<String> types, final long limit) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Combines the search of the earlier overload with the type filter; for two types the 10
    // arguments are the term twice, the two document forms, checked, event, session, the types at
    // 8 and 9, and the limit at 10.
    _stringBuilder.append("SELECT * FROM guest_table WHERE (guest_holderName LIKE '%' || ? || '%' OR guest_ticketCode LIKE '%' || ? || '%' OR guest_buyerDocument IN (?, ?)) AND guest_checked = ? AND guest_eventId = ? AND guest_sessionId = ? AND guest_typeId IN (");
    final int _inputSizeTypes = types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeTypes);
    _stringBuilder.append(") LIMIT ?");
    final String _sql = _stringBuilder.toString();
    // Eight fixed arguments plus one per type.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8 + _inputSizeTypes);
    int _argIndex = 1;
    if (term == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term);
    }
    _argIndex++;
    if (term == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term);
    }
    _argIndex++;
    if (unmaskedDocument == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, unmaskedDocument);
    }
    _argIndex++;
    if (maskedDocument == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, maskedDocument);
    }
    _argIndex++;
    final int _tmp_checked = checked ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_checked);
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
    for (String _item : types) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    _statement.bindLong(_argIndex, limit);
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[]{"guest_table"}, false, new Callable<List<Guest>>() {
      @Override
      public List<Guest> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Guest> _result = new ArrayList<Guest>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comPrinotroEntranceModelEntityGuest(_cursor));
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
  public LiveData<Long> getGuestListCount(final boolean checked, final String eventId, final String sessionId) {
    // COUNT(*) returns exactly one row, so the LiveData carries 0 rather than null when no guest
    // matches.
    final String _sql = "SELECT COUNT(*) FROM guest_table WHERE guest_checked = ? AND guest_eventId = ? AND guest_sessionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    final int _tmp_checked = checked ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_checked);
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
    // Reruns after every write to guest_table, including writes for other events or sessions,
    // since invalidation is tracked per table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"guest_table"}, false, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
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
  public LiveData<Long> getGuestListCount(final boolean checked, final String eventId, final String sessionId, final List<String> types) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Counts checked or unchecked guests whose type is listed; an empty list gives IN () and a
    // count of 0.
    _stringBuilder.append("SELECT COUNT(*) FROM guest_table WHERE guest_checked = ? AND guest_eventId = ? AND guest_sessionId = ? AND guest_typeId IN (");
    final int _inputSizeTypes = types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeTypes);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Three fixed arguments plus one per type; there is no limit here, unlike the list version.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3 + _inputSizeTypes);
    int _argIndex = 1;
    final int _tmp_checked = checked ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_checked);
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
    for (String _item : types) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"guest_table"}, false, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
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
  public LiveData<Long> getGuestListCount(final String term, final String unmaskedDocument, final String maskedDocument, final boolean checked, final String eventId, final String sessionId) {
    // Counts every search match with no LIMIT, so it can exceed the size of the capped list from
    // the getGuestList overload with the same filters. Term, document and null handling are those
    // of that search query.
    final String _sql = "SELECT COUNT(*) FROM guest_table WHERE (guest_holderName LIKE '%' || ? || '%' OR guest_ticketCode LIKE '%' || ? || '%' OR guest_buyerDocument IN (?, ?)) AND guest_checked = ? AND guest_eventId = ? AND guest_sessionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    if (term == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term);
    }
    _argIndex++;
    if (term == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term);
    }
    _argIndex++;
    if (unmaskedDocument == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, unmaskedDocument);
    }
    _argIndex++;
    if (maskedDocument == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, maskedDocument);
    }
    _argIndex++;
    final int _tmp_checked = checked ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_checked);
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
    return __db.getInvalidationTracker().createLiveData(new String[]{"guest_table"}, false, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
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
  public LiveData<Long> getGuestListCount(final String term, final String unmaskedDocument, final String maskedDocument, final boolean checked, final String eventId, final String sessionId, final List<String> types) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Search count with the type filter; types fill positions 8 onward, for example 8 and 9 for
    // two types.
    _stringBuilder.append("SELECT COUNT(*) FROM guest_table WHERE (guest_holderName LIKE '%' || ? || '%' OR guest_ticketCode LIKE '%' || ? || '%' OR guest_buyerDocument IN (?, ?)) AND guest_checked = ? AND guest_eventId = ? AND guest_sessionId = ? AND guest_typeId IN (");
    final int _inputSizeTypes = types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeTypes);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Seven fixed arguments plus one per type.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7 + _inputSizeTypes);
    int _argIndex = 1;
    if (term == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term);
    }
    _argIndex++;
    if (term == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term);
    }
    _argIndex++;
    if (unmaskedDocument == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, unmaskedDocument);
    }
    _argIndex++;
    if (maskedDocument == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, maskedDocument);
    }
    _argIndex++;
    final int _tmp_checked = checked ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_checked);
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
    for (String _item : types) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"guest_table"}, false, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getLong(0);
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
  public List<Guest> getGuestGroup(final long holderId, final String eventId, final String sessionId) {
    // Every guest sharing a holder id in one event and session, read synchronously; rows with a
    // NULL holder never match.
    final String _sql = "SELECT * FROM guest_table WHERE guest_holderId = ? AND guest_eventId = ? AND guest_sessionId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, holderId);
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
    // Synchronous like getGuest, with the statement released in finally.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Guest> _result = new ArrayList<Guest>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comPrinotroEntranceModelEntityGuest(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Guest> getGuestGroupFiltered(final long holderId, final String eventId, final String sessionId, final List<String> filter) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Holder group limited to the listed types; an empty filter gives IN () and an empty list.
    _stringBuilder.append("SELECT * FROM guest_table WHERE guest_holderId = ? AND guest_eventId = ? AND guest_sessionId = ? AND guest_typeId IN (");
    final int _inputSizeFilter = filter.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeFilter);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Three fixed arguments, holderId, event and session, then one per type from position 4.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3 + _inputSizeFilter);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, holderId);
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
    for (String _item : filter) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Synchronous; the list is empty when the holder has no guest of the listed types.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Guest> _result = new ArrayList<Guest>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        _result.add(__entityCursorConverter_comPrinotroEntranceModelEntityGuest(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Guest>> getFilteredGuestGroup(final long holderId, final boolean checked, final String eventId, final String sessionId) {
    // Observed holder group limited to checked or unchecked guests; arguments follow the SQL
    // order, so the flag is bound fourth, after the session.
    final String _sql = "SELECT * FROM guest_table WHERE guest_holderId = ? AND guest_eventId = ? AND guest_sessionId = ? AND guest_checked = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, holderId);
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
    final int _tmp_checked = checked ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_checked);
    _argIndex++;
    return __db.getInvalidationTracker().createLiveData(new String[]{"guest_table"}, false, new Callable<List<Guest>>() {
      @Override
      public List<Guest> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Guest> _result = new ArrayList<Guest>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comPrinotroEntranceModelEntityGuest(_cursor));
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
  public LiveData<List<Guest>> getFilteredGuestGroup(final long holderId, final boolean checked, final String eventId, final String sessionId, final List<String> types) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The checked flag sits before the type list, so types start at position 5: for two types,
    // holderId 1, event 2, session 3, checked 4, types 5 and 6.
    _stringBuilder.append("SELECT * FROM guest_table WHERE guest_holderId = ? AND guest_eventId = ? AND guest_sessionId = ? AND guest_checked = ? AND guest_typeId IN (");
    final int _inputSizeTypes = types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeTypes);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Four fixed arguments plus one per type.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4 + _inputSizeTypes);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, holderId);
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
    final int _tmp_checked = checked ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_checked);
    _argIndex++;
    for (String _item : types) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"guest_table"}, false, new Callable<List<Guest>>() {
      @Override
      public List<Guest> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Guest> _result = new ArrayList<Guest>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_comPrinotroEntranceModelEntityGuest(_cursor));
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
  public LiveData<Integer> getCountGuestGroupNotInFilter(final long holderId, final String eventId, final String sessionId, final List<String> types) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Counts guests in the holder group whose type is not in the list. With an empty list NOT IN
    // () is true, so the whole group is counted. A row with a NULL type is not counted when the
    // list has entries, and a null entry in the list makes NOT IN unknown for every type not
    // otherwise listed, so the count drops to 0.
    _stringBuilder.append("SELECT COUNT(*) FROM guest_table WHERE guest_holderId = ? AND guest_eventId = ? AND guest_sessionId = ? AND guest_typeId NOT IN (");
    final int _inputSizeTypes = types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeTypes);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3 + _inputSizeTypes);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, holderId);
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
    for (String _item : types) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Emits a new count after every write to guest_table.
    return __db.getInvalidationTracker().createLiveData(new String[]{"guest_table"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              // The count is read as an int here, while the other count queries read a long.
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
  public void updateWhere(final String eventId, final String sessionId, final List<String> codes, final boolean checked, final long updated, final long checkinTimestamp, final long userId, final String userName, final String userEmail) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Marks the listed tickets of one event and session with the given checked flag, update time,
    // check-in time and operator, and clears guest_pending. Columns not named, such as
    // guest_updated and the holder fields, keep their values.
    _stringBuilder.append("UPDATE guest_table SET guest_checked = ?, guest_lastUpdate = ?, guest_lastCheckinTimestamp = ?, guest_operatorId = ?, guest_operatorName = ?, guest_operatorEmail = ?, guest_pending = 0 WHERE guest_eventId = ? AND guest_sessionId = ? AND guest_ticketCode IN (");
    final int _inputSizeCodes = codes.size();
    // For three codes the statement takes eleven arguments: six SET values, event and session,
    // then the three codes.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeCodes);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    final int _tmp_checked = checked ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp_checked);
    _argIndex++;
    _stmt.bindLong(_argIndex, updated);
    _argIndex++;
    _stmt.bindLong(_argIndex, checkinTimestamp);
    _argIndex++;
    // userId is stored in guest_operatorId, and userName and userEmail in the operator name and
    // e-mail columns.
    _stmt.bindLong(_argIndex, userId);
    _argIndex++;
    if (userName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userName);
    }
    _argIndex++;
    if (userEmail == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userEmail);
    }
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
    // Codes come last, matching the IN list at the end of the SQL; a null code matches no row, and
    // an empty list gives IN () and updates nothing.
    for (String _item : codes) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The whole batch of codes is updated by one statement inside one transaction.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateValidationInfo(final String code, final String eventId, final String sessionId, final long checkinTimestamp, final long operatorId, final String operatorName, final String operatorEmail, final long holderId, final String holderName, final String holderEmail) {
    // Marks one ticket code as checked and records check-in time, operator and holder. Every row
    // with that code in the event and session is changed, not just one, and guest_pending and
    // guest_lastUpdate keep their values.
    final String _sql = "UPDATE guest_table SET guest_checked = 1, guest_lastCheckinTimestamp = ?, guest_operatorId = ?, guest_operatorName = ?, guest_operatorEmail = ?, guest_holderId = ?, guest_holderName = ?, guest_holderEmail = ? WHERE guest_ticketCode = ? AND guest_eventId = ? AND guest_sessionId = ?";
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Arguments follow the SQL from left to right: seven SET values, then code, event and session
    // for the WHERE clause.
    _stmt.bindLong(_argIndex, checkinTimestamp);
    _argIndex++;
    _stmt.bindLong(_argIndex, operatorId);
    _argIndex++;
    if (operatorName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, operatorName);
    }
    _argIndex++;
    if (operatorEmail == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, operatorEmail);
    }
    _argIndex++;
    // holderId is a primitive long here, so this path cannot write a NULL holder, unlike the
    // adapters.
    _stmt.bindLong(_argIndex, holderId);
    _argIndex++;
    if (holderName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, holderName);
    }
    _argIndex++;
    if (holderEmail == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, holderEmail);
    }
    _argIndex++;
    if (code == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, code);
    }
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
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteNotSynced(final String eventId, final String sessionId) {
    // Removes the rows of one event and session whose guest_updated is 0, the state setNotSynced
    // puts each such row in; rows of other events or sessions are kept.
    final String _sql = "DELETE FROM guest_table WHERE guest_updated = 0 AND guest_eventId = ? AND guest_sessionId = ?";
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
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
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<EntranceReportCount> getTicketsCount(final String eventId, final String sessionId) {
    // The inner query folds the event and session into one row: COUNT(*) as total and
    // SUM(guest_checked) as validated, which counts checked rows because the flag is stored as 1
    // or 0. Rows checked 1, 0 and 1 give total 3 and validated 2. With no rows, total is 0 and SUM
    // gives NULL.
    final String _sql = "SELECT total, validated FROM (SELECT COUNT(*) as total, SUM(guest_checked) as validated FROM guest_table WHERE guest_eventId = ? AND guest_sessionId = ?)";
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
    // Reruns after each write to guest_table, so the totals follow check-ins as they are stored.
    return __db.getInvalidationTracker().createLiveData(new String[]{"guest_table"}, false, new Callable<EntranceReportCount>() {
      @Override
      public EntranceReportCount call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by their aliases, and an absent alias throws.
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfValidated = CursorUtil.getColumnIndexOrThrow(_cursor, "validated");
          final EntranceReportCount _result;
          // An aggregate without GROUP BY yields one row, so this branch is taken and the result
          // is not null.
          if(_cursor.moveToFirst()) {
            final Integer _tmpTotal;
            if (_cursor.isNull(_cursorIndexOfTotal)) {
              _tmpTotal = null;
            } else {
              _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
            }
            final Integer _tmpValidated;
            if (_cursor.isNull(_cursorIndexOfValidated)) {
              // validated becomes null when the event and session have no rows, since SUM over
              // nothing is NULL; total is then 0.
              _tmpValidated = null;
            } else {
              _tmpValidated = _cursor.getInt(_cursorIndexOfValidated);
            }
            // Both counts are passed on as read, nulls included.
            _result = new EntranceReportCount(_tmpTotal,_tmpValidated);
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

  // Builds a Guest from the cursor's current row. Each column index is looked up by name, so any
  // SELECT * over guest_table works whatever the column order, and an absent column throws.
  private Guest __entityCursorConverter_comPrinotroEntranceModelEntityGuest(Cursor cursor) {
    final Guest _entity;
    final int _cursorIndexOfGuestGuestId = CursorUtil.getColumnIndexOrThrow(cursor, "guest_guestId");
    final int _cursorIndexOfGuestId = CursorUtil.getColumnIndexOrThrow(cursor, "guest_id");
    final int _cursorIndexOfGuestEventId = CursorUtil.getColumnIndexOrThrow(cursor, "guest_eventId");
    final int _cursorIndexOfGuestSessionId = CursorUtil.getColumnIndexOrThrow(cursor, "guest_sessionId");
    final int _cursorIndexOfGuestTicketCode = CursorUtil.getColumnIndexOrThrow(cursor, "guest_ticketCode");
    final int _cursorIndexOfGuestBuyerId = CursorUtil.getColumnIndexOrThrow(cursor, "guest_buyerId");
    final int _cursorIndexOfGuestTransactionId = CursorUtil.getColumnIndexOrThrow(cursor, "guest_transactionId");
    final int _cursorIndexOfGuestBuyerName = CursorUtil.getColumnIndexOrThrow(cursor, "guest_buyerName");
    final int _cursorIndexOfGuestBuyerEmail = CursorUtil.getColumnIndexOrThrow(cursor, "guest_buyerEmail");
    final int _cursorIndexOfGuestBuyerDocument = CursorUtil.getColumnIndexOrThrow(cursor, "guest_buyerDocument");
    final int _cursorIndexOfGuestTypeId = CursorUtil.getColumnIndexOrThrow(cursor, "guest_typeId");
    final int _cursorIndexOfGuestTypeGroup = CursorUtil.getColumnIndexOrThrow(cursor, "guest_typeGroup");
    final int _cursorIndexOfGuestTypeItem = CursorUtil.getColumnIndexOrThrow(cursor, "guest_typeItem");
    final int _cursorIndexOfGuestSeatLocator = CursorUtil.getColumnIndexOrThrow(cursor, "guest_seatLocator");
    final int _cursorIndexOfGuestRefundedAt = CursorUtil.getColumnIndexOrThrow(cursor, "guest_refundedAt");
    final int _cursorIndexOfGuestRefunded = CursorUtil.getColumnIndexOrThrow(cursor, "guest_refunded");
    final int _cursorIndexOfGuestChecked = CursorUtil.getColumnIndexOrThrow(cursor, "guest_checked");
    final int _cursorIndexOfGuestPending = CursorUtil.getColumnIndexOrThrow(cursor, "guest_pending");
    final int _cursorIndexOfGuestRead = CursorUtil.getColumnIndexOrThrow(cursor, "guest_read");
    final int _cursorIndexOfGuestLastUpdate = CursorUtil.getColumnIndexOrThrow(cursor, "guest_lastUpdate");
    final int _cursorIndexOfGuestTransferred = CursorUtil.getColumnIndexOrThrow(cursor, "guest_transferred");
    final int _cursorIndexOfGuestExternal = CursorUtil.getColumnIndexOrThrow(cursor, "guest_external");
    final int _cursorIndexOfGuestHolderId = CursorUtil.getColumnIndexOrThrow(cursor, "guest_holderId");
    final int _cursorIndexOfGuestHolderName = CursorUtil.getColumnIndexOrThrow(cursor, "guest_holderName");
    final int _cursorIndexOfGuestHolderEmail = CursorUtil.getColumnIndexOrThrow(cursor, "guest_holderEmail");
    final int _cursorIndexOfGuestOperatorId = CursorUtil.getColumnIndexOrThrow(cursor, "guest_operatorId");
    final int _cursorIndexOfGuestOperatorName = CursorUtil.getColumnIndexOrThrow(cursor, "guest_operatorName");
    final int _cursorIndexOfGuestOperatorEmail = CursorUtil.getColumnIndexOrThrow(cursor, "guest_operatorEmail");
    final int _cursorIndexOfGuestLastCheckinId = CursorUtil.getColumnIndexOrThrow(cursor, "guest_lastCheckinId");
    final int _cursorIndexOfGuestLastCheckinTimestamp = CursorUtil.getColumnIndexOrThrow(cursor, "guest_lastCheckinTimestamp");
    final int _cursorIndexOfGuestUpdated = CursorUtil.getColumnIndexOrThrow(cursor, "guest_updated");
    final long _tmpGuestId;
    // The key is read as a primitive long with no NULL check.
    _tmpGuestId = cursor.getLong(_cursorIndexOfGuestGuestId);
    final String _tmpId;
    // Each text column maps NULL to null and otherwise to its string.
    if (cursor.isNull(_cursorIndexOfGuestId)) {
      _tmpId = null;
    } else {
      _tmpId = cursor.getString(_cursorIndexOfGuestId);
    }
    final String _tmpEventId;
    if (cursor.isNull(_cursorIndexOfGuestEventId)) {
      _tmpEventId = null;
    } else {
      _tmpEventId = cursor.getString(_cursorIndexOfGuestEventId);
    }
    final String _tmpSessionId;
    if (cursor.isNull(_cursorIndexOfGuestSessionId)) {
      _tmpSessionId = null;
    } else {
      _tmpSessionId = cursor.getString(_cursorIndexOfGuestSessionId);
    }
    final String _tmpTicketCode;
    if (cursor.isNull(_cursorIndexOfGuestTicketCode)) {
      _tmpTicketCode = null;
    } else {
      _tmpTicketCode = cursor.getString(_cursorIndexOfGuestTicketCode);
    }
    final String _tmpBuyerId;
    if (cursor.isNull(_cursorIndexOfGuestBuyerId)) {
      _tmpBuyerId = null;
    } else {
      _tmpBuyerId = cursor.getString(_cursorIndexOfGuestBuyerId);
    }
    final String _tmpTransactionId;
    if (cursor.isNull(_cursorIndexOfGuestTransactionId)) {
      _tmpTransactionId = null;
    } else {
      _tmpTransactionId = cursor.getString(_cursorIndexOfGuestTransactionId);
    }
    final String _tmpBuyerName;
    if (cursor.isNull(_cursorIndexOfGuestBuyerName)) {
      _tmpBuyerName = null;
    } else {
      _tmpBuyerName = cursor.getString(_cursorIndexOfGuestBuyerName);
    }
    final String _tmpBuyerEmail;
    if (cursor.isNull(_cursorIndexOfGuestBuyerEmail)) {
      _tmpBuyerEmail = null;
    } else {
      _tmpBuyerEmail = cursor.getString(_cursorIndexOfGuestBuyerEmail);
    }
    final String _tmpBuyerDocument;
    if (cursor.isNull(_cursorIndexOfGuestBuyerDocument)) {
      _tmpBuyerDocument = null;
    } else {
      _tmpBuyerDocument = cursor.getString(_cursorIndexOfGuestBuyerDocument);
    }
    final String _tmpTypeId;
    if (cursor.isNull(_cursorIndexOfGuestTypeId)) {
      _tmpTypeId = null;
    } else {
      _tmpTypeId = cursor.getString(_cursorIndexOfGuestTypeId);
    }
    final String _tmpTypeGroup;
    if (cursor.isNull(_cursorIndexOfGuestTypeGroup)) {
      _tmpTypeGroup = null;
    } else {
      _tmpTypeGroup = cursor.getString(_cursorIndexOfGuestTypeGroup);
    }
    final String _tmpTypeItem;
    if (cursor.isNull(_cursorIndexOfGuestTypeItem)) {
      _tmpTypeItem = null;
    } else {
      _tmpTypeItem = cursor.getString(_cursorIndexOfGuestTypeItem);
    }
    final String _tmpSeatLocator;
    if (cursor.isNull(_cursorIndexOfGuestSeatLocator)) {
      _tmpSeatLocator = null;
    } else {
      _tmpSeatLocator = cursor.getString(_cursorIndexOfGuestSeatLocator);
    }
    final String _tmpRefundDate;
    if (cursor.isNull(_cursorIndexOfGuestRefundedAt)) {
      _tmpRefundDate = null;
    } else {
      _tmpRefundDate = cursor.getString(_cursorIndexOfGuestRefundedAt);
    }
    final boolean _tmpRefunded;
    final int _tmpRefunded_1;
    // Flags are read as ints and any nonzero value counts as true, so 1 gives true and 0 gives
    // false.
    _tmpRefunded_1 = cursor.getInt(_cursorIndexOfGuestRefunded);
    _tmpRefunded = _tmpRefunded_1 != 0;
    final boolean _tmpChecked;
    final int _tmpChecked_1;
    _tmpChecked_1 = cursor.getInt(_cursorIndexOfGuestChecked);
    _tmpChecked = _tmpChecked_1 != 0;
    final boolean _tmpPending;
    final int _tmpPending_1;
    _tmpPending_1 = cursor.getInt(_cursorIndexOfGuestPending);
    _tmpPending = _tmpPending_1 != 0;
    final boolean _tmpRead;
    final int _tmpRead_1;
    _tmpRead_1 = cursor.getInt(_cursorIndexOfGuestRead);
    _tmpRead = _tmpRead_1 != 0;
    final long _tmpLastUpdate;
    _tmpLastUpdate = cursor.getLong(_cursorIndexOfGuestLastUpdate);
    final boolean _tmpTransferred;
    final int _tmpTransferred_1;
    _tmpTransferred_1 = cursor.getInt(_cursorIndexOfGuestTransferred);
    _tmpTransferred = _tmpTransferred_1 != 0;
    final boolean _tmpExternal;
    final int _tmpExternal_1;
    _tmpExternal_1 = cursor.getInt(_cursorIndexOfGuestExternal);
    _tmpExternal = _tmpExternal_1 != 0;
    final Long _tmpHolderId;
    // holderId and operatorId are the nullable numeric columns: NULL stays null instead of
    // becoming 0.
    if (cursor.isNull(_cursorIndexOfGuestHolderId)) {
      _tmpHolderId = null;
    } else {
      _tmpHolderId = cursor.getLong(_cursorIndexOfGuestHolderId);
    }
    final String _tmpHolderName;
    if (cursor.isNull(_cursorIndexOfGuestHolderName)) {
      _tmpHolderName = null;
    } else {
      _tmpHolderName = cursor.getString(_cursorIndexOfGuestHolderName);
    }
    final String _tmpHolderEmail;
    if (cursor.isNull(_cursorIndexOfGuestHolderEmail)) {
      _tmpHolderEmail = null;
    } else {
      _tmpHolderEmail = cursor.getString(_cursorIndexOfGuestHolderEmail);
    }
    final Long _tmpOperatorId;
    if (cursor.isNull(_cursorIndexOfGuestOperatorId)) {
      _tmpOperatorId = null;
    } else {
      _tmpOperatorId = cursor.getLong(_cursorIndexOfGuestOperatorId);
    }
    final String _tmpOperatorName;
    if (cursor.isNull(_cursorIndexOfGuestOperatorName)) {
      _tmpOperatorName = null;
    } else {
      _tmpOperatorName = cursor.getString(_cursorIndexOfGuestOperatorName);
    }
    final String _tmpOperatorEmail;
    if (cursor.isNull(_cursorIndexOfGuestOperatorEmail)) {
      _tmpOperatorEmail = null;
    } else {
      _tmpOperatorEmail = cursor.getString(_cursorIndexOfGuestOperatorEmail);
    }
    final long _tmpLastCheckinId;
    // The check-in id and timestamp are read as primitive longs, like the key, with no NULL check.
    _tmpLastCheckinId = cursor.getLong(_cursorIndexOfGuestLastCheckinId);
    final long _tmpLastCheckinTimestamp;
    _tmpLastCheckinTimestamp = cursor.getLong(_cursorIndexOfGuestLastCheckinTimestamp);
    final boolean _tmpUpdated;
    final int _tmpUpdated_1;
    _tmpUpdated_1 = cursor.getInt(_cursorIndexOfGuestUpdated);
    _tmpUpdated = _tmpUpdated_1 != 0;
    // Arguments are passed by position and must follow the Guest constructor's parameter order,
    // which here is the same as the column order of the adapters.
    _entity = new Guest(_tmpGuestId,_tmpId,_tmpEventId,_tmpSessionId,_tmpTicketCode,_tmpBuyerId,_tmpTransactionId,_tmpBuyerName,_tmpBuyerEmail,_tmpBuyerDocument,_tmpTypeId,_tmpTypeGroup,_tmpTypeItem,_tmpSeatLocator,_tmpRefundDate,_tmpRefunded,_tmpChecked,_tmpPending,_tmpRead,_tmpLastUpdate,_tmpTransferred,_tmpExternal,_tmpHolderId,_tmpHolderName,_tmpHolderEmail,_tmpOperatorId,_tmpOperatorName,_tmpOperatorEmail,_tmpLastCheckinId,_tmpLastCheckinTimestamp,_tmpUpdated);
    return _entity;
  }

  // No type converters are needed: every Guest field is stored as text, a number or a 0 or 1 flag.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
