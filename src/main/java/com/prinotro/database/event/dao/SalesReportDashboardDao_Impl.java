/*
 * Stores and reads sales summary rows, keyed by event, session and channel, in
 * sales_report_dashboard_table through Room. The constructor prepares three adapters over the same
 * fifteen columns: insert-or-replace, delete by id, and update-or-replace by id. Each write method
 * wraps one adapter call in its own transaction. getSalesReportDashboard reads back at most one
 * row matching event id, session id and channel, copying each column into a new
 * SalesReportDashboard through its setters. Every method blocks the calling thread and refuses to
 * run inside a suspending transaction.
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

import com.prinotro.database.event.entity.SalesReportDashboard;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SalesReportDashboardDao_Impl implements SalesReportDashboardDao {
  // Database shared by the three adapters and the lookup; its transaction calls bracket each write
  // below.
  private final RoomDatabase __db;

  // Inserts a full row; on a key conflict, OR REPLACE deletes the old row first, so saving the
  // same id again overwrites the earlier summary.
  private final EntityInsertionAdapter<SalesReportDashboard> __insertionAdapterOfSalesReportDashboard;

  // Deletes by id only; the other fields of the passed object are never bound.
  private final EntityDeletionOrUpdateAdapter<SalesReportDashboard> __deletionAdapterOfSalesReportDashboard;

  // Rewrites every column of the row whose id matches, id included.
  private final EntityDeletionOrUpdateAdapter<SalesReportDashboard> __updateAdapterOfSalesReportDashboard;

  public SalesReportDashboardDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSalesReportDashboard = new EntityInsertionAdapter<SalesReportDashboard>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so an object still holding id 0 is not
        // stored under key 0 and the column's own default or key assignment applies; any other id
        // is inserted as given.
        return "INSERT OR REPLACE INTO `sales_report_dashboard_table` (`id`,`eventName`,`eventId`,`sessionId`,`totalPrinotroTax`,`totalQuantity`,`totalAvailable`,`totalQuantitySold`,`totalFreepass`,`totalPaymentCost`,`totalSales`,`totalPendingTickets`,`partialRevenue`,`tickets`,`channel`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SalesReportDashboard value) {
        // Parameter numbers follow the column list of the INSERT; id is bound as a long with no
        // null check, and every other field is a nullable wrapper bound as NULL when absent.
        stmt.bindLong(1, value.getId());
        if (value.getEventName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEventName());
        }
        if (value.getEventId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEventId());
        }
        if (value.getSessionId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSessionId());
        }
        // Money-like totals are Float values widened to double by bindDouble; counts such as
        // totalQuantity are Integer values widened to long by bindLong.
        if (value.getTotalPrinotroTax() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getTotalPrinotroTax());
        }
        if (value.getTotalQuantity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTotalQuantity());
        }
        if (value.getTotalAvailable() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getTotalAvailable());
        }
        if (value.getTotalQuantitySold() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTotalQuantitySold());
        }
        if (value.getTotalFreepass() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getTotalFreepass());
        }
        if (value.getTotalPaymentCost() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getTotalPaymentCost());
        }
        if (value.getTotalSales() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getTotalSales());
        }
        // totalPendingTickets and partialRevenue follow the same pattern: a count bound as long
        // and an amount bound as double.
        if (value.getTotalPendingTickets() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getTotalPendingTickets());
        }
        if (value.getPartialRevenue() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getPartialRevenue());
        }
        // tickets and channel are stored as plain text; channel is also one of the three keys that
        // getSalesReportDashboard filters on.
        if (value.getTickets() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTickets());
        }
        if (value.getChannel() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getChannel());
        }
      }
    };
    this.__deletionAdapterOfSalesReportDashboard = new EntityDeletionOrUpdateAdapter<SalesReportDashboard>(__db) {
      @Override
      public String createQuery() {
        // A row is removed only when its id equals the object's id; deleting an id that is not
        // stored affects no rows.
        return "DELETE FROM `sales_report_dashboard_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SalesReportDashboard value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfSalesReportDashboard = new EntityDeletionOrUpdateAdapter<SalesReportDashboard>(__db) {
      @Override
      public String createQuery() {
        // Sets all fifteen columns and matches on the old id; OR REPLACE deletes any other row
        // that a changed value would clash with on a unique constraint instead of failing.
        return "UPDATE OR REPLACE `sales_report_dashboard_table` SET `id` = ?,`eventName` = ?,`eventId` = ?,`sessionId` = ?,`totalPrinotroTax` = ?,`totalQuantity` = ?,`totalAvailable` = ?,`totalQuantitySold` = ?,`totalFreepass` = ?,`totalPaymentCost` = ?,`totalSales` = ?,`totalPendingTickets` = ?,`partialRevenue` = ?,`tickets` = ?,`channel` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SalesReportDashboard value) {
        // There is no nullif here, unlike the insert: an object with id 0 is written with id 0 and
        // only updates a row stored under id 0.
        stmt.bindLong(1, value.getId());
        if (value.getEventName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEventName());
        }
        if (value.getEventId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEventId());
        }
        if (value.getSessionId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSessionId());
        }
        // The value bindings repeat the insert adapter's order and types exactly, so a new column
        // must be added to both adapters at the same position.
        if (value.getTotalPrinotroTax() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindDouble(5, value.getTotalPrinotroTax());
        }
        if (value.getTotalQuantity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTotalQuantity());
        }
        if (value.getTotalAvailable() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getTotalAvailable());
        }
        if (value.getTotalQuantitySold() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getTotalQuantitySold());
        }
        if (value.getTotalFreepass() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getTotalFreepass());
        }
        if (value.getTotalPaymentCost() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindDouble(10, value.getTotalPaymentCost());
        }
        if (value.getTotalSales() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getTotalSales());
        }
        if (value.getTotalPendingTickets() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getTotalPendingTickets());
        }
        if (value.getPartialRevenue() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getPartialRevenue());
        }
        if (value.getTickets() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTickets());
        }
        if (value.getChannel() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getChannel());
        }
        // The WHERE id uses the same id as parameter 1; e.g. id 12 gives SET `id` = 12, ... WHERE
        // `id` = 12, leaving the key unchanged.
        stmt.bindLong(16, value.getId());
      }
    };
  }

  @Override
  public void insert(final SalesReportDashboard obj) {
    // Throws if called inside a suspending transaction block, where this blocking call would run
    // outside that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfSalesReportDashboard.insert(obj);
      // Marks the transaction to commit; if the insert threw, this is skipped and endTransaction
      // rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends SalesReportDashboard> objs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so if any item fails, all items before it
      // are rolled back too.
      __insertionAdapterOfSalesReportDashboard.insert(objs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final SalesReportDashboard obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected row count returned by handle is discarded, so removing a missing row is not
      // reported.
      __deletionAdapterOfSalesReportDashboard.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<? extends SalesReportDashboard> objs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every listed id is deleted within one transaction, so either all deletes commit or none
      // do.
      __deletionAdapterOfSalesReportDashboard.handleMultiple(objs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final SalesReportDashboard obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An object whose id is not stored changes nothing; update never adds a row, unlike insert.
      __updateAdapterOfSalesReportDashboard.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends SalesReportDashboard> objs) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each item updates the row with its own id, all inside one transaction.
      __updateAdapterOfSalesReportDashboard.handleMultiple(objs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SalesReportDashboard getSalesReportDashboard(final String eventId, final String sessionId,
      final String channel) {
    // LIMIT 1 with no ORDER BY: if several rows share the same event, session and channel, only
    // one is returned and the query does not fix which one.
    final String _sql = "\n"
            + "        SELECT * FROM sales_report_dashboard_table\n"
            + "        WHERE eventId == ?\n"
            + "        AND sessionId == ?\n"
            + "        AND channel == ?\n"
            + "        LIMIT 1\n"
            + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null argument binds NULL, and column == NULL is never true in SQL, so passing null for any
    // of the three keys always yields a null result.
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
    _argIndex = 3;
    if (channel == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channel);
    }
    // Checked after binding but before the query runs, so an illegal call still throws before
    // touching the database.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the column is missing from the result, so a renamed column fails
      // here rather than reading wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
      final int _cursorIndexOfSessionId = CursorUtil.getColumnIndexOrThrow(_cursor, "sessionId");
      final int _cursorIndexOfTotalPrinotroTax = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrinotroTax");
      final int _cursorIndexOfTotalQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "totalQuantity");
      final int _cursorIndexOfTotalAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAvailable");
      final int _cursorIndexOfTotalQuantitySold = CursorUtil.getColumnIndexOrThrow(_cursor, "totalQuantitySold");
      final int _cursorIndexOfTotalFreepass = CursorUtil.getColumnIndexOrThrow(_cursor, "totalFreepass");
      final int _cursorIndexOfTotalPaymentCost = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPaymentCost");
      final int _cursorIndexOfTotalSales = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSales");
      final int _cursorIndexOfTotalPendingTickets = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPendingTickets");
      final int _cursorIndexOfPartialRevenue = CursorUtil.getColumnIndexOrThrow(_cursor, "partialRevenue");
      final int _cursorIndexOfTickets = CursorUtil.getColumnIndexOrThrow(_cursor, "tickets");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      final SalesReportDashboard _result;
      if(_cursor.moveToFirst()) {
        // The object is created empty and then filled field by field through setters; each
        // nullable column is read only after an isNull check.
        _result = new SalesReportDashboard();
        // id is read with getInt, so an id stored above the int range would not come back intact.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        final String _tmpEventName;
        if (_cursor.isNull(_cursorIndexOfEventName)) {
          _tmpEventName = null;
        } else {
          _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
        }
        _result.setEventName(_tmpEventName);
        final String _tmpEventId;
        if (_cursor.isNull(_cursorIndexOfEventId)) {
          _tmpEventId = null;
        } else {
          _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
        }
        _result.setEventId(_tmpEventId);
        final String _tmpSessionId;
        if (_cursor.isNull(_cursorIndexOfSessionId)) {
          _tmpSessionId = null;
        } else {
          _tmpSessionId = _cursor.getString(_cursorIndexOfSessionId);
        }
        _result.setSessionId(_tmpSessionId);
        // The column was written with bindDouble but is read with getFloat, so a stored amount
        // comes back at float precision; e.g. 19.99 returns as the float nearest 19.99.
        final Float _tmpTotalPrinotroTax;
        if (_cursor.isNull(_cursorIndexOfTotalPrinotroTax)) {
          _tmpTotalPrinotroTax = null;
        } else {
          _tmpTotalPrinotroTax = _cursor.getFloat(_cursorIndexOfTotalPrinotroTax);
        }
        _result.setTotalPrinotroTax(_tmpTotalPrinotroTax);
        // The isNull check keeps a NULL count as null instead of letting getInt turn it into 0.
        final Integer _tmpTotalQuantity;
        if (_cursor.isNull(_cursorIndexOfTotalQuantity)) {
          _tmpTotalQuantity = null;
        } else {
          _tmpTotalQuantity = _cursor.getInt(_cursorIndexOfTotalQuantity);
        }
        _result.setTotalQuantity(_tmpTotalQuantity);
        final Integer _tmpTotalAvailable;
        if (_cursor.isNull(_cursorIndexOfTotalAvailable)) {
          _tmpTotalAvailable = null;
        } else {
          _tmpTotalAvailable = _cursor.getInt(_cursorIndexOfTotalAvailable);
        }
        _result.setTotalAvailable(_tmpTotalAvailable);
        final Integer _tmpTotalQuantitySold;
        if (_cursor.isNull(_cursorIndexOfTotalQuantitySold)) {
          _tmpTotalQuantitySold = null;
        } else {
          _tmpTotalQuantitySold = _cursor.getInt(_cursorIndexOfTotalQuantitySold);
        }
        _result.setTotalQuantitySold(_tmpTotalQuantitySold);
        final Integer _tmpTotalFreepass;
        if (_cursor.isNull(_cursorIndexOfTotalFreepass)) {
          _tmpTotalFreepass = null;
        } else {
          _tmpTotalFreepass = _cursor.getInt(_cursorIndexOfTotalFreepass);
        }
        _result.setTotalFreepass(_tmpTotalFreepass);
        final Float _tmpTotalPaymentCost;
        if (_cursor.isNull(_cursorIndexOfTotalPaymentCost)) {
          _tmpTotalPaymentCost = null;
        } else {
          _tmpTotalPaymentCost = _cursor.getFloat(_cursorIndexOfTotalPaymentCost);
        }
        _result.setTotalPaymentCost(_tmpTotalPaymentCost);
        // totalSales and partialRevenue below are also read as Float, with the same narrowing from
        // the stored double.
        final Float _tmpTotalSales;
        if (_cursor.isNull(_cursorIndexOfTotalSales)) {
          _tmpTotalSales = null;
        } else {
          _tmpTotalSales = _cursor.getFloat(_cursorIndexOfTotalSales);
        }
        _result.setTotalSales(_tmpTotalSales);
        final Integer _tmpTotalPendingTickets;
        if (_cursor.isNull(_cursorIndexOfTotalPendingTickets)) {
          _tmpTotalPendingTickets = null;
        } else {
          _tmpTotalPendingTickets = _cursor.getInt(_cursorIndexOfTotalPendingTickets);
        }
        _result.setTotalPendingTickets(_tmpTotalPendingTickets);
        final Float _tmpPartialRevenue;
        if (_cursor.isNull(_cursorIndexOfPartialRevenue)) {
          _tmpPartialRevenue = null;
        } else {
          _tmpPartialRevenue = _cursor.getFloat(_cursorIndexOfPartialRevenue);
        }
        _result.setPartialRevenue(_tmpPartialRevenue);
        // tickets comes back as the same text that was stored, with no parsing done here.
        final String _tmpTickets;
        if (_cursor.isNull(_cursorIndexOfTickets)) {
          _tmpTickets = null;
        } else {
          _tmpTickets = _cursor.getString(_cursorIndexOfTickets);
        }
        _result.setTickets(_tmpTickets);
        final String _tmpChannel;
        if (_cursor.isNull(_cursorIndexOfChannel)) {
          _tmpChannel = null;
        } else {
          _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        }
        _result.setChannel(_tmpChannel);
      } else {
        // No matching row, so the caller receives null rather than an empty object.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the statement returns to the pool; both run even when reading
      // a column throws.
      _statement.release();
    }
  }

  // No type converters are needed because every column maps directly to an int, Integer, Float or
  // String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
