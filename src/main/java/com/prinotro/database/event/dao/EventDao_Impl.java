/*
 * Stores Event objects as rows of event_table and reads them back, through Room's RoomDatabase and
 * adapter classes. Each Event is flattened into 22 columns, and its nested EventStaff becomes five
 * staff_ prefixed columns. The write methods run a single adapter inside a transaction, so a list
 * is stored completely or not at all. getEvent reads a single row, while the two paged searches
 * return a LimitOffsetPagingSource that runs the query one page at a time. Every read turns
 * columns back into an Event the same way, finding each column by name rather than by position.
 */
package com.prinotro.database.event.dao;

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prinotro.database.event.entity.Event;
import com.prinotro.database.event.entity.EventStaff;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The class keeps no state beyond the database and three adapters, all of which are set in the
 * constructor. Every DAO method shares the same database instance, and a write method goes through
 * exactly one adapter.
 */
@SuppressWarnings("unchecked")
public final class EventDao_Impl implements EventDao {
  /**
   * Every method uses this database for its transactions and queries, and each adapter is built on
   * it as well, so writes and reads all reach the same SQLite file.
   */
  private final RoomDatabase __db;

  /**
   * Used by insert and insertAll. Because its statement uses INSERT OR REPLACE, inserting an Event
   * whose id already exists replaces the stored row instead of failing.
   */
  private final EntityInsertionAdapter<Event> __insertionAdapterOfEvent;

  /**
   * Used by delete and deleteAll. It matches rows only by id, so every other field of the Event
   * passed in is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<Event> __deletionAdapterOfEvent;

  /**
   * Used by update and updateAll. It rewrites all 22 columns of the row whose id matches the
   * Event.
   */
  private final EntityDeletionOrUpdateAdapter<Event> __updateAdapterOfEvent;

  /**
   * Builds the three adapters once, so later calls reuse them instead of rebuilding SQL for each
   * write. Each createQuery string must keep its placeholders in the same order as the bind
   * indexes in its bind method.
   */
  public EventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Under OR REPLACE, when the new row would break a uniqueness constraint, SQLite deletes the
    // conflicting row and then inserts this one, so a duplicate id overwrites the old data.
    this.__insertionAdapterOfEvent = new EntityInsertionAdapter<Event>(__db) {
      @Override
      public String createQuery() {
        // The 22 columns listed here match the 22 placeholders, and bind indexes 1 to 22 fill them
        // in this order. Adding or moving a column means changing this list, the placeholders and
        // the bind indexes together.
        return "INSERT OR REPLACE INTO `event_table` (`id`,`name`,`normalizedName`,`categories`,`place`,`status`,`defaultPoster`,`largePoster`,`dateToOrder`,`nextSessionDate`,`nextSessionId`,`producerId`,`totalSessions`,`askForDocumentValidation`,`acceptedCurrencies`,`timezone`,`printSoccerTicket`,`staff_isEventAdmin`,`staff_isSalesManager`,`staff_isSalesOperator`,`staff_isEntranceManager`,`staff_isEntranceOperator`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Event value) {
        // Each nullable text field is written as SQL NULL when it is null and as text otherwise,
        // and the read methods turn NULL back into null. The same check repeats for each field up
        // to index 16.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getNormalizedName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNormalizedName());
        }
        if (value.getCategories() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategories());
        }
        if (value.getPlace() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPlace());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStatus());
        }
        if (value.getDefaultPoster() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDefaultPoster());
        }
        if (value.getLargePoster() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLargePoster());
        }
        if (value.getDateToOrder() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDateToOrder());
        }
        if (value.getNextSessionDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNextSessionDate());
        }
        // nextSessionId and producerId are boxed numbers. A null value is written as NULL, and any
        // other value goes through bindLong. The read methods bring them back with getInt into an
        // Integer.
        if (value.getNextSessionId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getNextSessionId());
        }
        if (value.getProducerId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getProducerId());
        }
        // totalSessions is a primitive int, so it is always bound and this column is never NULL
        // after an insert.
        stmt.bindLong(13, value.getTotalSessions());
        final int _tmp;
        // SQLite has no boolean type, so true is stored as 1 and false as 0. The reads treat any
        // non-zero value as true.
        _tmp = value.getAskForDocumentValidation() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        if (value.getAcceptedCurrencies() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAcceptedCurrencies());
        }
        if (value.getTimezone() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTimezone());
        }
        // printSoccerTicket is a nullable Boolean, so it has three states: null becomes NULL, true
        // becomes 1 and false becomes 0. That keeps an unset value apart from false.
        final Integer _tmp_1;
        if (value.getPrintSoccerTicket() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getPrintSoccerTicket() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_1);
        }
        // The embedded staff object fills columns 18 to 22. When it is present, each flag is
        // stored as 1 or 0.
        EventStaff _tmpStaff = value.getStaff();
        if (_tmpStaff != null) {
          final int _tmp_2;
          _tmp_2 = _tmpStaff.isEventAdmin() ? 1 : 0;
          stmt.bindLong(18, _tmp_2);
          final int _tmp_3;
          _tmp_3 = _tmpStaff.isSalesManager() ? 1 : 0;
          stmt.bindLong(19, _tmp_3);
          final int _tmp_4;
          _tmp_4 = _tmpStaff.isSalesOperator() ? 1 : 0;
          stmt.bindLong(20, _tmp_4);
          final int _tmp_5;
          _tmp_5 = _tmpStaff.isEntranceManager() ? 1 : 0;
          stmt.bindLong(21, _tmp_5);
          final int _tmp_6;
          _tmp_6 = _tmpStaff.isEntranceOperator() ? 1 : 0;
          stmt.bindLong(22, _tmp_6);
        } else {
          // When there is no staff object, all five staff columns are set to NULL. The readers
          // treat five NULLs in a row as the sign to rebuild staff as null.
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
      }
    };
    // Deletes by id alone. A null id binds NULL, and because id = NULL is never true in SQL, no
    // row is deleted in that case.
    this.__deletionAdapterOfEvent = new EntityDeletionOrUpdateAdapter<Event>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `event_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Event value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // UPDATE OR REPLACE resolves a constraint conflict caused by the new values by removing the
    // row that conflicts, rather than aborting the update.
    this.__updateAdapterOfEvent = new EntityDeletionOrUpdateAdapter<Event>(__db) {
      @Override
      public String createQuery() {
        // This statement has 23 placeholders: the first 22 are the new column values in the same
        // order as the insert, and the 23rd is the id used in the WHERE clause.
        return "UPDATE OR REPLACE `event_table` SET `id` = ?,`name` = ?,`normalizedName` = ?,`categories` = ?,`place` = ?,`status` = ?,`defaultPoster` = ?,`largePoster` = ?,`dateToOrder` = ?,`nextSessionDate` = ?,`nextSessionId` = ?,`producerId` = ?,`totalSessions` = ?,`askForDocumentValidation` = ?,`acceptedCurrencies` = ?,`timezone` = ?,`printSoccerTicket` = ?,`staff_isEventAdmin` = ?,`staff_isSalesManager` = ?,`staff_isSalesOperator` = ?,`staff_isEntranceManager` = ?,`staff_isEntranceOperator` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Event value) {
        // Indexes 1 to 22 are bound exactly as the insertion adapter binds them, so a row written
        // by update has the same shape as one written by insert.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getNormalizedName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNormalizedName());
        }
        if (value.getCategories() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategories());
        }
        if (value.getPlace() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPlace());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStatus());
        }
        if (value.getDefaultPoster() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDefaultPoster());
        }
        if (value.getLargePoster() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLargePoster());
        }
        if (value.getDateToOrder() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDateToOrder());
        }
        if (value.getNextSessionDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNextSessionDate());
        }
        if (value.getNextSessionId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getNextSessionId());
        }
        if (value.getProducerId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getProducerId());
        }
        stmt.bindLong(13, value.getTotalSessions());
        final int _tmp;
        _tmp = value.getAskForDocumentValidation() ? 1 : 0;
        stmt.bindLong(14, _tmp);
        if (value.getAcceptedCurrencies() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAcceptedCurrencies());
        }
        if (value.getTimezone() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTimezone());
        }
        final Integer _tmp_1;
        if (value.getPrintSoccerTicket() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getPrintSoccerTicket() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp_1);
        }
        // The same staff rule applies here: a null staff object writes NULL into all five staff
        // columns.
        EventStaff _tmpStaff = value.getStaff();
        if (_tmpStaff != null) {
          final int _tmp_2;
          _tmp_2 = _tmpStaff.isEventAdmin() ? 1 : 0;
          stmt.bindLong(18, _tmp_2);
          final int _tmp_3;
          _tmp_3 = _tmpStaff.isSalesManager() ? 1 : 0;
          stmt.bindLong(19, _tmp_3);
          final int _tmp_4;
          _tmp_4 = _tmpStaff.isSalesOperator() ? 1 : 0;
          stmt.bindLong(20, _tmp_4);
          final int _tmp_5;
          _tmp_5 = _tmpStaff.isEntranceManager() ? 1 : 0;
          stmt.bindLong(21, _tmp_5);
          final int _tmp_6;
          _tmp_6 = _tmpStaff.isEntranceOperator() ? 1 : 0;
          stmt.bindLong(22, _tmp_6);
        } else {
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
        // Index 23 binds the id again to pick the target row. Because the same id is also written
        // at index 1, the key does not change. A null id matches no row, so nothing is updated.
        if (value.getId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getId());
        }
      }
    };
  }

  /**
   * Inserts or replaces a single Event inside its own transaction. The assert rejects a blocking
   * call made while this thread is inside a suspending Room transaction.
   */
  @Override
  public void insert(final Event obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEvent.insert(obj);
      // This line is only reached if the adapter did not throw. endTransaction in the finally
      // block commits the work when it was marked successful and rolls it back otherwise.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Writes the whole list in one transaction, so if any element fails, the rows already written
   * from this list are rolled back too. An empty list commits nothing.
   */
  @Override
  public void insertAll(final List<? extends Event> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEvent.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row with this Event's id. handle returns the number of rows affected, but that
   * count is discarded here.
   */
  @Override
  public void delete(final Event obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfEvent.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * handleMultiple binds and runs the delete once per element inside the same transaction, so the
   * list is removed completely or not at all. Elements whose id matches no row change nothing.
   */
  @Override
  public void deleteAll(final List<? extends Event> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfEvent.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Updates the row matching this Event's id. If no row matches, nothing changes and no error is
   * raised.
   */
  @Override
  public void update(final Event obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEvent.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the update for each element inside a single transaction, so a failure on any element
   * rolls back the whole batch.
   */
  @Override
  public void updateAll(final List<? extends Event> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEvent.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Looks up one Event by id and returns null when no row matches.
   */
  @Override
  public Event getEvent(final String eventId) {
    final String _sql = "SELECT * FROM event_table WHERE id = ?";
    // The statement is taken from Room's pool with one argument slot and must be released after
    // use, which the finally block at the end of this method does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null eventId binds NULL, and id = NULL matches nothing, so the method returns null for it.
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the table's physical column order does not matter.
      // getColumnIndexOrThrow throws if a column is missing from the result, before any row is
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfNormalizedName = CursorUtil.getColumnIndexOrThrow(_cursor, "normalizedName");
      final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(_cursor, "categories");
      final int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(_cursor, "place");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDefaultPoster = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultPoster");
      final int _cursorIndexOfLargePoster = CursorUtil.getColumnIndexOrThrow(_cursor, "largePoster");
      final int _cursorIndexOfDateToOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "dateToOrder");
      final int _cursorIndexOfNextSessionDate = CursorUtil.getColumnIndexOrThrow(_cursor, "nextSessionDate");
      final int _cursorIndexOfNextSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "nextSessionId");
      final int _cursorIndexOfProducerId = CursorUtil.getColumnIndexOrThrow(_cursor, "producerId");
      final int _cursorIndexOfTotalSessions = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSessions");
      final int _cursorIndexOfAskForDocumentValidation = CursorUtil.getColumnIndexOrThrow(_cursor, "askForDocumentValidation");
      final int _cursorIndexOfAcceptedCurrencies = CursorUtil.getColumnIndexOrThrow(_cursor, "acceptedCurrencies");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfPrintSoccerTicket = CursorUtil.getColumnIndexOrThrow(_cursor, "printSoccerTicket");
      final int _cursorIndexOfStaff_isEventAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "staff_isEventAdmin");
      final int _cursorIndexOfStaff_isSalesManager = CursorUtil.getColumnIndexOrThrow(_cursor, "staff_isSalesManager");
      final int _cursorIndexOfStaff_isSalesOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "staff_isSalesOperator");
      final int _cursorIndexOfStaff_isEntranceManager = CursorUtil.getColumnIndexOrThrow(_cursor, "staff_isEntranceManager");
      final int _cursorIndexOfStaff_isEntranceOperator = CursorUtil.getColumnIndexOrThrow(_cursor, "staff_isEntranceOperator");
      final Event _result;
      // moveToFirst is false on an empty result, which gives null. Only the first row is turned
      // into an Event, and any further rows are ignored.
      if(_cursor.moveToFirst()) {
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpNormalizedName;
        if (_cursor.isNull(_cursorIndexOfNormalizedName)) {
          _tmpNormalizedName = null;
        } else {
          _tmpNormalizedName = _cursor.getString(_cursorIndexOfNormalizedName);
        }
        final String _tmpCategories;
        if (_cursor.isNull(_cursorIndexOfCategories)) {
          _tmpCategories = null;
        } else {
          _tmpCategories = _cursor.getString(_cursorIndexOfCategories);
        }
        final String _tmpPlace;
        if (_cursor.isNull(_cursorIndexOfPlace)) {
          _tmpPlace = null;
        } else {
          _tmpPlace = _cursor.getString(_cursorIndexOfPlace);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpDefaultPoster;
        if (_cursor.isNull(_cursorIndexOfDefaultPoster)) {
          _tmpDefaultPoster = null;
        } else {
          _tmpDefaultPoster = _cursor.getString(_cursorIndexOfDefaultPoster);
        }
        final String _tmpLargePoster;
        if (_cursor.isNull(_cursorIndexOfLargePoster)) {
          _tmpLargePoster = null;
        } else {
          _tmpLargePoster = _cursor.getString(_cursorIndexOfLargePoster);
        }
        final String _tmpDateToOrder;
        if (_cursor.isNull(_cursorIndexOfDateToOrder)) {
          _tmpDateToOrder = null;
        } else {
          _tmpDateToOrder = _cursor.getString(_cursorIndexOfDateToOrder);
        }
        final String _tmpNextSessionDate;
        if (_cursor.isNull(_cursorIndexOfNextSessionDate)) {
          _tmpNextSessionDate = null;
        } else {
          _tmpNextSessionDate = _cursor.getString(_cursorIndexOfNextSessionDate);
        }
        // Numeric ids are read with getInt into a boxed Integer, and a NULL column becomes null,
        // matching how the binds write them.
        final Integer _tmpNextSessionId;
        if (_cursor.isNull(_cursorIndexOfNextSessionId)) {
          _tmpNextSessionId = null;
        } else {
          _tmpNextSessionId = _cursor.getInt(_cursorIndexOfNextSessionId);
        }
        final Integer _tmpProducerId;
        if (_cursor.isNull(_cursorIndexOfProducerId)) {
          _tmpProducerId = null;
        } else {
          _tmpProducerId = _cursor.getInt(_cursorIndexOfProducerId);
        }
        final int _tmpTotalSessions;
        _tmpTotalSessions = _cursor.getInt(_cursorIndexOfTotalSessions);
        final boolean _tmpAskForDocumentValidation;
        // Any non-zero stored value means true. For example, 1 gives true and 0 gives false.
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfAskForDocumentValidation);
        _tmpAskForDocumentValidation = _tmp != 0;
        final String _tmpAcceptedCurrencies;
        if (_cursor.isNull(_cursorIndexOfAcceptedCurrencies)) {
          _tmpAcceptedCurrencies = null;
        } else {
          _tmpAcceptedCurrencies = _cursor.getString(_cursorIndexOfAcceptedCurrencies);
        }
        final String _tmpTimezone;
        if (_cursor.isNull(_cursorIndexOfTimezone)) {
          _tmpTimezone = null;
        } else {
          _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
        }
        // The three states are restored here: NULL gives null, 0 gives false, and any other number
        // gives true.
        final Boolean _tmpPrintSoccerTicket;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfPrintSoccerTicket)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfPrintSoccerTicket);
        }
        if (_tmp_1 == null) {
          _tmpPrintSoccerTicket = null;
        } else {
          _tmpPrintSoccerTicket = _tmp_1 != 0;
        }
        final EventStaff _tmpStaff;
        // staff is null only when all five staff columns are NULL, which is what a write with a
        // null staff object produces. If even one of them holds a value, an EventStaff is built,
        // and the other columns are read with getInt even when they are NULL.
        if (_cursor.isNull(_cursorIndexOfStaff_isEventAdmin) && _cursor.isNull(_cursorIndexOfStaff_isSalesManager) && _cursor.isNull(_cursorIndexOfStaff_isSalesOperator) && _cursor.isNull(_cursorIndexOfStaff_isEntranceManager) && _cursor.isNull(_cursorIndexOfStaff_isEntranceOperator)) {
          _tmpStaff = null;
        } else {
          final boolean _tmpIsEventAdmin;
          final int _tmp_2;
          _tmp_2 = _cursor.getInt(_cursorIndexOfStaff_isEventAdmin);
          _tmpIsEventAdmin = _tmp_2 != 0;
          final boolean _tmpIsSalesManager;
          final int _tmp_3;
          _tmp_3 = _cursor.getInt(_cursorIndexOfStaff_isSalesManager);
          _tmpIsSalesManager = _tmp_3 != 0;
          final boolean _tmpIsSalesOperator;
          final int _tmp_4;
          _tmp_4 = _cursor.getInt(_cursorIndexOfStaff_isSalesOperator);
          _tmpIsSalesOperator = _tmp_4 != 0;
          final boolean _tmpIsEntranceManager;
          final int _tmp_5;
          _tmp_5 = _cursor.getInt(_cursorIndexOfStaff_isEntranceManager);
          _tmpIsEntranceManager = _tmp_5 != 0;
          final boolean _tmpIsEntranceOperator;
          final int _tmp_6;
          _tmp_6 = _cursor.getInt(_cursorIndexOfStaff_isEntranceOperator);
          _tmpIsEntranceOperator = _tmp_6 != 0;
          // The constructor arguments follow the column order 18 to 22: event admin, sales
          // manager, sales operator, entrance manager, entrance operator.
          _tmpStaff = new EventStaff(_tmpIsEventAdmin,_tmpIsSalesManager,_tmpIsSalesOperator,_tmpIsEntranceManager,_tmpIsEntranceOperator);
        }
        // The 18 arguments must stay in the order of Event's constructor. Swapping two fields of
        // the same type, such as two Strings, would still compile but would put values in the
        // wrong fields.
        _result = new Event(_tmpId,_tmpName,_tmpNormalizedName,_tmpCategories,_tmpPlace,_tmpStatus,_tmpDefaultPoster,_tmpLargePoster,_tmpDateToOrder,_tmpNextSessionDate,_tmpNextSessionId,_tmpProducerId,_tmpTotalSessions,_tmpAskForDocumentValidation,_tmpAcceptedCurrencies,_tmpTimezone,_tmpPrintSoccerTicket,_tmpStaff);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a paged source of events whose dateToOrder is on or after date and that match term,
   * ordered from the earliest dateToOrder to the latest.
   */
  @Override
  public PagingSource<Integer, Event> getFutureEventsByTerm(final String term, final String date) {
    // dateToOrder is compared and sorted as the stored string, so results follow text order. The
    // LIKE patterns wrap term in % for a substring match, and id = ? also lets an exact id match.
    // SQLite's LIKE ignores case for ASCII letters by default, and a % or _ inside term acts as a
    // wildcard.
    final String _sql = "\n"
            + "        SELECT * FROM event_table\n"
            + "        WHERE dateToOrder >= ?\n"
            + "        AND (normalizedName LIKE '%'||?||'%'\n"
            + "        OR name LIKE '%'||?||'%'\n"
            + "        OR id = ?)\n"
            + "        ORDER BY dateToOrder ASC\n"
            + "        ";
    // This statement takes four arguments: date at position 1 and term at positions 2, 3 and 4.
    // The same term is bound three times because the SQL uses three separate placeholders for it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null date binds NULL, so dateToOrder >= NULL is never true and the source yields no rows.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 2;
    // A null term makes each concatenated pattern NULL and id = NULL unknown, so no row passes the
    // term condition and the result is empty.
    if (term == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term);
    }
    _argIndex = 3;
    if (term == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term);
    }
    _argIndex = 4;
    if (term == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term);
    }
    // LimitOffsetPagingSource runs this query with LIMIT and OFFSET for each page, using an
    // Integer offset as the key. It watches event_table so that any write through this DAO
    // invalidates the source and makes paging reload.
    return new LimitOffsetPagingSource<Event>(_statement, __db, "event_table") {
      @Override
      protected List<Event> convertRows(Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfNormalizedName = CursorUtil.getColumnIndexOrThrow(cursor, "normalizedName");
        final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
        final int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(cursor, "place");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
        final int _cursorIndexOfDefaultPoster = CursorUtil.getColumnIndexOrThrow(cursor, "defaultPoster");
        final int _cursorIndexOfLargePoster = CursorUtil.getColumnIndexOrThrow(cursor, "largePoster");
        final int _cursorIndexOfDateToOrder = CursorUtil.getColumnIndexOrThrow(cursor, "dateToOrder");
        final int _cursorIndexOfNextSessionDate = CursorUtil.getColumnIndexOrThrow(cursor, "nextSessionDate");
        final int _cursorIndexOfNextSessionId = CursorUtil.getColumnIndexOrThrow(cursor, "nextSessionId");
        final int _cursorIndexOfProducerId = CursorUtil.getColumnIndexOrThrow(cursor, "producerId");
        final int _cursorIndexOfTotalSessions = CursorUtil.getColumnIndexOrThrow(cursor, "totalSessions");
        final int _cursorIndexOfAskForDocumentValidation = CursorUtil.getColumnIndexOrThrow(cursor, "askForDocumentValidation");
        final int _cursorIndexOfAcceptedCurrencies = CursorUtil.getColumnIndexOrThrow(cursor, "acceptedCurrencies");
        final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(cursor, "timezone");
        final int _cursorIndexOfPrintSoccerTicket = CursorUtil.getColumnIndexOrThrow(cursor, "printSoccerTicket");
        final int _cursorIndexOfStaff_isEventAdmin = CursorUtil.getColumnIndexOrThrow(cursor, "staff_isEventAdmin");
        final int _cursorIndexOfStaff_isSalesManager = CursorUtil.getColumnIndexOrThrow(cursor, "staff_isSalesManager");
        final int _cursorIndexOfStaff_isSalesOperator = CursorUtil.getColumnIndexOrThrow(cursor, "staff_isSalesOperator");
        final int _cursorIndexOfStaff_isEntranceManager = CursorUtil.getColumnIndexOrThrow(cursor, "staff_isEntranceManager");
        final int _cursorIndexOfStaff_isEntranceOperator = CursorUtil.getColumnIndexOrThrow(cursor, "staff_isEntranceOperator");
        // The list is sized to the page's row count up front, so adding the rows does not make it
        // grow.
        final List<Event> _result = new ArrayList<Event>(cursor.getCount());
        // Starting from the position before the first row, moveToNext visits each row of the page
        // exactly once.
        while(cursor.moveToNext()) {
          final Event _item;
          final String _tmpId;
          if (cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = cursor.getString(_cursorIndexOfId);
          }
          final String _tmpName;
          if (cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
          }
          final String _tmpNormalizedName;
          if (cursor.isNull(_cursorIndexOfNormalizedName)) {
            _tmpNormalizedName = null;
          } else {
            _tmpNormalizedName = cursor.getString(_cursorIndexOfNormalizedName);
          }
          final String _tmpCategories;
          if (cursor.isNull(_cursorIndexOfCategories)) {
            _tmpCategories = null;
          } else {
            _tmpCategories = cursor.getString(_cursorIndexOfCategories);
          }
          final String _tmpPlace;
          if (cursor.isNull(_cursorIndexOfPlace)) {
            _tmpPlace = null;
          } else {
            _tmpPlace = cursor.getString(_cursorIndexOfPlace);
          }
          final String _tmpStatus;
          if (cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = cursor.getString(_cursorIndexOfStatus);
          }
          final String _tmpDefaultPoster;
          if (cursor.isNull(_cursorIndexOfDefaultPoster)) {
            _tmpDefaultPoster = null;
          } else {
            _tmpDefaultPoster = cursor.getString(_cursorIndexOfDefaultPoster);
          }
          final String _tmpLargePoster;
          if (cursor.isNull(_cursorIndexOfLargePoster)) {
            _tmpLargePoster = null;
          } else {
            _tmpLargePoster = cursor.getString(_cursorIndexOfLargePoster);
          }
          final String _tmpDateToOrder;
          if (cursor.isNull(_cursorIndexOfDateToOrder)) {
            _tmpDateToOrder = null;
          } else {
            _tmpDateToOrder = cursor.getString(_cursorIndexOfDateToOrder);
          }
          final String _tmpNextSessionDate;
          if (cursor.isNull(_cursorIndexOfNextSessionDate)) {
            _tmpNextSessionDate = null;
          } else {
            _tmpNextSessionDate = cursor.getString(_cursorIndexOfNextSessionDate);
          }
          final Integer _tmpNextSessionId;
          if (cursor.isNull(_cursorIndexOfNextSessionId)) {
            _tmpNextSessionId = null;
          } else {
            _tmpNextSessionId = cursor.getInt(_cursorIndexOfNextSessionId);
          }
          final Integer _tmpProducerId;
          if (cursor.isNull(_cursorIndexOfProducerId)) {
            _tmpProducerId = null;
          } else {
            _tmpProducerId = cursor.getInt(_cursorIndexOfProducerId);
          }
          final int _tmpTotalSessions;
          _tmpTotalSessions = cursor.getInt(_cursorIndexOfTotalSessions);
          final boolean _tmpAskForDocumentValidation;
          final int _tmp;
          _tmp = cursor.getInt(_cursorIndexOfAskForDocumentValidation);
          _tmpAskForDocumentValidation = _tmp != 0;
          final String _tmpAcceptedCurrencies;
          if (cursor.isNull(_cursorIndexOfAcceptedCurrencies)) {
            _tmpAcceptedCurrencies = null;
          } else {
            _tmpAcceptedCurrencies = cursor.getString(_cursorIndexOfAcceptedCurrencies);
          }
          final String _tmpTimezone;
          if (cursor.isNull(_cursorIndexOfTimezone)) {
            _tmpTimezone = null;
          } else {
            _tmpTimezone = cursor.getString(_cursorIndexOfTimezone);
          }
          final Boolean _tmpPrintSoccerTicket;
          final Integer _tmp_1;
          if (cursor.isNull(_cursorIndexOfPrintSoccerTicket)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getInt(_cursorIndexOfPrintSoccerTicket);
          }
          if (_tmp_1 == null) {
            _tmpPrintSoccerTicket = null;
          } else {
            _tmpPrintSoccerTicket = _tmp_1 != 0;
          }
          final EventStaff _tmpStaff;
          // The same rule applies per row: staff is rebuilt as null only when all five staff
          // columns are NULL.
          if (cursor.isNull(_cursorIndexOfStaff_isEventAdmin) && cursor.isNull(_cursorIndexOfStaff_isSalesManager) && cursor.isNull(_cursorIndexOfStaff_isSalesOperator) && cursor.isNull(_cursorIndexOfStaff_isEntranceManager) && cursor.isNull(_cursorIndexOfStaff_isEntranceOperator)) {
            _tmpStaff = null;
          } else {
            final boolean _tmpIsEventAdmin;
            final int _tmp_2;
            _tmp_2 = cursor.getInt(_cursorIndexOfStaff_isEventAdmin);
            _tmpIsEventAdmin = _tmp_2 != 0;
            final boolean _tmpIsSalesManager;
            final int _tmp_3;
            _tmp_3 = cursor.getInt(_cursorIndexOfStaff_isSalesManager);
            _tmpIsSalesManager = _tmp_3 != 0;
            final boolean _tmpIsSalesOperator;
            final int _tmp_4;
            _tmp_4 = cursor.getInt(_cursorIndexOfStaff_isSalesOperator);
            _tmpIsSalesOperator = _tmp_4 != 0;
            final boolean _tmpIsEntranceManager;
            final int _tmp_5;
            _tmp_5 = cursor.getInt(_cursorIndexOfStaff_isEntranceManager);
            _tmpIsEntranceManager = _tmp_5 != 0;
            final boolean _tmpIsEntranceOperator;
            final int _tmp_6;
            _tmp_6 = cursor.getInt(_cursorIndexOfStaff_isEntranceOperator);
            _tmpIsEntranceOperator = _tmp_6 != 0;
            _tmpStaff = new EventStaff(_tmpIsEventAdmin,_tmpIsSalesManager,_tmpIsSalesOperator,_tmpIsEntranceManager,_tmpIsEntranceOperator);
          }
          _item = new Event(_tmpId,_tmpName,_tmpNormalizedName,_tmpCategories,_tmpPlace,_tmpStatus,_tmpDefaultPoster,_tmpLargePoster,_tmpDateToOrder,_tmpNextSessionDate,_tmpNextSessionId,_tmpProducerId,_tmpTotalSessions,_tmpAskForDocumentValidation,_tmpAcceptedCurrencies,_tmpTimezone,_tmpPrintSoccerTicket,_tmpStaff);
          // Rows are added in cursor order, so the page keeps the ascending dateToOrder order from
          // the SQL.
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Returns a paged source of events whose dateToOrder is on or before date and that match term,
   * with the latest first. An event whose dateToOrder equals date appears in both this source and
   * the future one.
   */
  @Override
  public PagingSource<Integer, Event> getPastEventsByTerm(final String term, final String date) {
    // Apart from the <= comparison and DESC ordering, this is the same query as
    // getFutureEventsByTerm, and it has the same null and wildcard behaviour.
    final String _sql = "\n"
            + "        SELECT * FROM event_table\n"
            + "        WHERE dateToOrder <= ?\n"
            + "        AND (normalizedName LIKE '%'||?||'%'\n"
            + "        OR name LIKE '%'||?||'%'\n"
            + "        OR id = ?)\n"
            + "        ORDER BY dateToOrder DESC\n"
            + "        ";
    // Arguments are bound in placeholder order: date at position 1, then term at positions 2, 3
    // and 4.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    // A null date makes dateToOrder <= NULL unknown for every row, so the source is empty.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 2;
    if (term == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term);
    }
    _argIndex = 3;
    if (term == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term);
    }
    _argIndex = 4;
    if (term == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term);
    }
    // Page loading and invalidation work as in getFutureEventsByTerm, since this source also
    // observes event_table.
    return new LimitOffsetPagingSource<Event>(_statement, __db, "event_table") {
      @Override
      protected List<Event> convertRows(Cursor cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfNormalizedName = CursorUtil.getColumnIndexOrThrow(cursor, "normalizedName");
        final int _cursorIndexOfCategories = CursorUtil.getColumnIndexOrThrow(cursor, "categories");
        final int _cursorIndexOfPlace = CursorUtil.getColumnIndexOrThrow(cursor, "place");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
        final int _cursorIndexOfDefaultPoster = CursorUtil.getColumnIndexOrThrow(cursor, "defaultPoster");
        final int _cursorIndexOfLargePoster = CursorUtil.getColumnIndexOrThrow(cursor, "largePoster");
        final int _cursorIndexOfDateToOrder = CursorUtil.getColumnIndexOrThrow(cursor, "dateToOrder");
        final int _cursorIndexOfNextSessionDate = CursorUtil.getColumnIndexOrThrow(cursor, "nextSessionDate");
        final int _cursorIndexOfNextSessionId = CursorUtil.getColumnIndexOrThrow(cursor, "nextSessionId");
        final int _cursorIndexOfProducerId = CursorUtil.getColumnIndexOrThrow(cursor, "producerId");
        final int _cursorIndexOfTotalSessions = CursorUtil.getColumnIndexOrThrow(cursor, "totalSessions");
        final int _cursorIndexOfAskForDocumentValidation = CursorUtil.getColumnIndexOrThrow(cursor, "askForDocumentValidation");
        final int _cursorIndexOfAcceptedCurrencies = CursorUtil.getColumnIndexOrThrow(cursor, "acceptedCurrencies");
        final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(cursor, "timezone");
        final int _cursorIndexOfPrintSoccerTicket = CursorUtil.getColumnIndexOrThrow(cursor, "printSoccerTicket");
        final int _cursorIndexOfStaff_isEventAdmin = CursorUtil.getColumnIndexOrThrow(cursor, "staff_isEventAdmin");
        final int _cursorIndexOfStaff_isSalesManager = CursorUtil.getColumnIndexOrThrow(cursor, "staff_isSalesManager");
        final int _cursorIndexOfStaff_isSalesOperator = CursorUtil.getColumnIndexOrThrow(cursor, "staff_isSalesOperator");
        final int _cursorIndexOfStaff_isEntranceManager = CursorUtil.getColumnIndexOrThrow(cursor, "staff_isEntranceManager");
        final int _cursorIndexOfStaff_isEntranceOperator = CursorUtil.getColumnIndexOrThrow(cursor, "staff_isEntranceOperator");
        // The result list is presized to the number of rows in this page.
        final List<Event> _result = new ArrayList<Event>(cursor.getCount());
        while(cursor.moveToNext()) {
          final Event _item;
          final String _tmpId;
          if (cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = cursor.getString(_cursorIndexOfId);
          }
          final String _tmpName;
          if (cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
          }
          final String _tmpNormalizedName;
          if (cursor.isNull(_cursorIndexOfNormalizedName)) {
            _tmpNormalizedName = null;
          } else {
            _tmpNormalizedName = cursor.getString(_cursorIndexOfNormalizedName);
          }
          final String _tmpCategories;
          if (cursor.isNull(_cursorIndexOfCategories)) {
            _tmpCategories = null;
          } else {
            _tmpCategories = cursor.getString(_cursorIndexOfCategories);
          }
          final String _tmpPlace;
          if (cursor.isNull(_cursorIndexOfPlace)) {
            _tmpPlace = null;
          } else {
            _tmpPlace = cursor.getString(_cursorIndexOfPlace);
          }
          final String _tmpStatus;
          if (cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = cursor.getString(_cursorIndexOfStatus);
          }
          final String _tmpDefaultPoster;
          if (cursor.isNull(_cursorIndexOfDefaultPoster)) {
            _tmpDefaultPoster = null;
          } else {
            _tmpDefaultPoster = cursor.getString(_cursorIndexOfDefaultPoster);
          }
          final String _tmpLargePoster;
          if (cursor.isNull(_cursorIndexOfLargePoster)) {
            _tmpLargePoster = null;
          } else {
            _tmpLargePoster = cursor.getString(_cursorIndexOfLargePoster);
          }
          final String _tmpDateToOrder;
          if (cursor.isNull(_cursorIndexOfDateToOrder)) {
            _tmpDateToOrder = null;
          } else {
            _tmpDateToOrder = cursor.getString(_cursorIndexOfDateToOrder);
          }
          final String _tmpNextSessionDate;
          if (cursor.isNull(_cursorIndexOfNextSessionDate)) {
            _tmpNextSessionDate = null;
          } else {
            _tmpNextSessionDate = cursor.getString(_cursorIndexOfNextSessionDate);
          }
          final Integer _tmpNextSessionId;
          if (cursor.isNull(_cursorIndexOfNextSessionId)) {
            _tmpNextSessionId = null;
          } else {
            _tmpNextSessionId = cursor.getInt(_cursorIndexOfNextSessionId);
          }
          final Integer _tmpProducerId;
          if (cursor.isNull(_cursorIndexOfProducerId)) {
            _tmpProducerId = null;
          } else {
            _tmpProducerId = cursor.getInt(_cursorIndexOfProducerId);
          }
          final int _tmpTotalSessions;
          _tmpTotalSessions = cursor.getInt(_cursorIndexOfTotalSessions);
          final boolean _tmpAskForDocumentValidation;
          final int _tmp;
          _tmp = cursor.getInt(_cursorIndexOfAskForDocumentValidation);
          _tmpAskForDocumentValidation = _tmp != 0;
          final String _tmpAcceptedCurrencies;
          if (cursor.isNull(_cursorIndexOfAcceptedCurrencies)) {
            _tmpAcceptedCurrencies = null;
          } else {
            _tmpAcceptedCurrencies = cursor.getString(_cursorIndexOfAcceptedCurrencies);
          }
          final String _tmpTimezone;
          if (cursor.isNull(_cursorIndexOfTimezone)) {
            _tmpTimezone = null;
          } else {
            _tmpTimezone = cursor.getString(_cursorIndexOfTimezone);
          }
          final Boolean _tmpPrintSoccerTicket;
          final Integer _tmp_1;
          if (cursor.isNull(_cursorIndexOfPrintSoccerTicket)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getInt(_cursorIndexOfPrintSoccerTicket);
          }
          if (_tmp_1 == null) {
            _tmpPrintSoccerTicket = null;
          } else {
            _tmpPrintSoccerTicket = _tmp_1 != 0;
          }
          final EventStaff _tmpStaff;
          // Staff is null only when all five staff columns are NULL. Otherwise each flag is read,
          // and a NULL flag is treated like any other value read through getInt.
          if (cursor.isNull(_cursorIndexOfStaff_isEventAdmin) && cursor.isNull(_cursorIndexOfStaff_isSalesManager) && cursor.isNull(_cursorIndexOfStaff_isSalesOperator) && cursor.isNull(_cursorIndexOfStaff_isEntranceManager) && cursor.isNull(_cursorIndexOfStaff_isEntranceOperator)) {
            _tmpStaff = null;
          } else {
            final boolean _tmpIsEventAdmin;
            final int _tmp_2;
            _tmp_2 = cursor.getInt(_cursorIndexOfStaff_isEventAdmin);
            _tmpIsEventAdmin = _tmp_2 != 0;
            final boolean _tmpIsSalesManager;
            final int _tmp_3;
            _tmp_3 = cursor.getInt(_cursorIndexOfStaff_isSalesManager);
            _tmpIsSalesManager = _tmp_3 != 0;
            final boolean _tmpIsSalesOperator;
            final int _tmp_4;
            _tmp_4 = cursor.getInt(_cursorIndexOfStaff_isSalesOperator);
            _tmpIsSalesOperator = _tmp_4 != 0;
            final boolean _tmpIsEntranceManager;
            final int _tmp_5;
            _tmp_5 = cursor.getInt(_cursorIndexOfStaff_isEntranceManager);
            _tmpIsEntranceManager = _tmp_5 != 0;
            final boolean _tmpIsEntranceOperator;
            final int _tmp_6;
            _tmp_6 = cursor.getInt(_cursorIndexOfStaff_isEntranceOperator);
            _tmpIsEntranceOperator = _tmp_6 != 0;
            _tmpStaff = new EventStaff(_tmpIsEventAdmin,_tmpIsSalesManager,_tmpIsSalesOperator,_tmpIsEntranceManager,_tmpIsEntranceOperator);
          }
          // Builds each Event with the same 18-argument order as the other two readers.
          _item = new Event(_tmpId,_tmpName,_tmpNormalizedName,_tmpCategories,_tmpPlace,_tmpStatus,_tmpDefaultPoster,_tmpLargePoster,_tmpDateToOrder,_tmpNextSessionDate,_tmpNextSessionId,_tmpProducerId,_tmpTotalSessions,_tmpAskForDocumentValidation,_tmpAcceptedCurrencies,_tmpTimezone,_tmpPrintSoccerTicket,_tmpStaff);
          // Rows are appended in cursor order, which keeps the descending dateToOrder order from
          // the SQL.
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Returns an empty list because every column maps straight to a string, a number or a 0/1
   * boolean, so no type converter is needed on either the write or the read path.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
