/*
 * Stores and reads TicketsSalesReport rows in tickets_sales_report_table through a RoomDatabase.
 * The constructor builds three statement adapters that share the one database handle: an
 * insert-or-replace, a delete keyed on ticketSRId and an update-or-replace keyed on the same id,
 * each binding entity fields to positional parameters. Every write method wraps its adapter call
 * in its own transaction, so a single entity or a whole list is committed or rolled back together.
 * getTickets joins report rows to the sales report dashboard table to filter them by session,
 * event, channel and search term, then maps each cursor row into a new entity.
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

import com.prinotro.database.event.entity.TicketsSalesReport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TicketsSalesReportDao_Impl implements TicketsSalesReportDao {
  // The single database handle that every adapter and query here runs against; each write method
  // opens and ends its own transaction on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TicketsSalesReport> __insertionAdapterOfTicketsSalesReport;

  private final EntityDeletionOrUpdateAdapter<TicketsSalesReport> __deletionAdapterOfTicketsSalesReport;

  private final EntityDeletionOrUpdateAdapter<TicketsSalesReport> __updateAdapterOfTicketsSalesReport;

  public TicketsSalesReportDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Builds the INSERT statement once; the adapter reuses it for every entity passed to insert or
    // insertAll.
    this.__insertionAdapterOfTicketsSalesReport = new EntityInsertionAdapter<TicketsSalesReport>(__db) {
      @Override
      public String createQuery() {
        // The key goes through nullif, so an entity whose ticketSRId is 0 is written with a NULL
        // key instead of as row 0, while any nonzero id such as 42 is kept. With OR REPLACE,
        // inserting an existing key overwrites that row rather than failing.
        return "INSERT OR REPLACE INTO `tickets_sales_report_table` (`ticketSRId`,`typeId`,`id`,`name`,`typeName`,`totalQuantity`,`totalAvailable`,`totalQuantitySold`,`totalFreepass`,`totalSales`,`totalPrinotroTax`,`pendingTickets`,`date`,`time`,`channel`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketsSalesReport value) {
        // ticketSRId is a primitive long, so it has no null branch; every other field is an object
        // and binds NULL when absent. Parameter positions must match the column order in
        // createQuery.
        stmt.bindLong(1, value.getTicketSRId());
        if (value.getTypeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTypeId());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getTypeName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTypeName());
        }
        if (value.getTotalQuantity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTotalQuantity());
        }
        if (value.getTotalAvailable() == null) {
          stmt.bindNull(7);
        } else {
          // totalAvailable is an Integer widened to long for binding; getTickets reads it back
          // with getInt. Most other count-like fields, such as totalQuantity, are stored as
          // strings.
          stmt.bindLong(7, value.getTotalAvailable());
        }
        if (value.getTotalQuantitySold() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTotalQuantitySold());
        }
        if (value.getTotalFreepass() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTotalFreepass());
        }
        if (value.getTotalSales() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTotalSales());
        }
        if (value.getTotalPrinotroTax() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTotalPrinotroTax());
        }
        if (value.getPendingTickets() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getPendingTickets());
        }
        if (value.getDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDate());
        }
        if (value.getTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTime());
        }
        if (value.getChannel() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getChannel());
        }
      }
    };
    // Deletion needs only the key, so an entity whose ticketSRId matches no row deletes nothing
    // and raises no error.
    this.__deletionAdapterOfTicketsSalesReport = new EntityDeletionOrUpdateAdapter<TicketsSalesReport>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `tickets_sales_report_table` WHERE `ticketSRId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketsSalesReport value) {
        stmt.bindLong(1, value.getTicketSRId());
      }
    };
    this.__updateAdapterOfTicketsSalesReport = new EntityDeletionOrUpdateAdapter<TicketsSalesReport>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that if the new values clash with a unique constraint on another row,
        // that other row is removed so the update can proceed.
        return "UPDATE OR REPLACE `tickets_sales_report_table` SET `ticketSRId` = ?,`typeId` = ?,`id` = ?,`name` = ?,`typeName` = ?,`totalQuantity` = ?,`totalAvailable` = ?,`totalQuantitySold` = ?,`totalFreepass` = ?,`totalSales` = ?,`totalPrinotroTax` = ?,`pendingTickets` = ?,`date` = ?,`time` = ?,`channel` = ? WHERE `ticketSRId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TicketsSalesReport value) {
        stmt.bindLong(1, value.getTicketSRId());
        if (value.getTypeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTypeId());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getTypeName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTypeName());
        }
        if (value.getTotalQuantity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTotalQuantity());
        }
        if (value.getTotalAvailable() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getTotalAvailable());
        }
        if (value.getTotalQuantitySold() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTotalQuantitySold());
        }
        if (value.getTotalFreepass() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTotalFreepass());
        }
        if (value.getTotalSales() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTotalSales());
        }
        if (value.getTotalPrinotroTax() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getTotalPrinotroTax());
        }
        if (value.getPendingTickets() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getPendingTickets());
        }
        if (value.getDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDate());
        }
        if (value.getTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTime());
        }
        if (value.getChannel() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getChannel());
        }
        // The sixteenth parameter is the WHERE key. It carries the same value as parameter 1, so
        // the row is rewritten in place and its id stays unchanged.
        stmt.bindLong(16, value.getTicketSRId());
      }
    };
  }

  @Override
  public void insert(final TicketsSalesReport obj) {
    // Blocks a call from inside a suspending transaction, where this blocking transaction would be
    // unsafe; each write method repeats this check first.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
      // finally block rolls the write back.
      __insertionAdapterOfTicketsSalesReport.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends TicketsSalesReport> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is inserted inside one transaction: one failing entity rolls back every row
      // inserted before it.
      __insertionAdapterOfTicketsSalesReport.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TicketsSalesReport obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the entity's key into the DELETE statement and runs it once.
      __deletionAdapterOfTicketsSalesReport.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<? extends TicketsSalesReport> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per entity inside this transaction, so either every
      // listed row is removed or none is.
      __deletionAdapterOfTicketsSalesReport.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TicketsSalesReport obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Uses the same key-based matching as delete; an entity with no stored row updates nothing.
      __updateAdapterOfTicketsSalesReport.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends TicketsSalesReport> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with deleteAll, the list commits or rolls back as a unit.
      __updateAdapterOfTicketsSalesReport.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TicketsSalesReport> getTickets(final String eventId, final String sessionId,
      final String channel, final String term) {
    // The dashboard keeps its ticket type ids as a pipe-delimited list
    final String _sql = "\n"
        + "        SELECT tickets_sales_report_table.* FROM tickets_sales_report_table\n"
        + "        INNER JOIN sales_report_dashboard_table AS dashboard\n"
        + "        ON dashboard.sessionId = ?\n"
        + "        AND dashboard.eventId = ?\n"
        + "        AND dashboard.channel = ?\n"
        + "        AND tickets_sales_report_table.channel = ?\n"
        + "        AND (tickets_sales_report_table.name LIKE '%' || ? || '%'\n"
        + "        OR tickets_sales_report_table.typeName LIKE '%' || ? || '%')\n"
        + "        WHERE dashboard.tickets LIKE '%|' || typeId || '|%'\n"
        + "        ";
    // The SQL has six placeholders. The statement is taken from a shared pool and must be released
    // in the finally block below. The WHERE clause keeps a ticket only when its typeId sits
    // between pipes in the dashboard list: with tickets "|7|12|" and typeId "12" the pattern is
    // '%|12|%' and matches, while typeId "1" gives '%|1|%' and does not.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 6);
    int _argIndex = 1;
    // Binding follows placeholder order, not parameter order: sessionId fills the first slot even
    // though eventId is the first argument.
    if (sessionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, sessionId);
    }
    _argIndex = 2;
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    _argIndex = 3;
    if (channel == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channel);
    }
    // channel is bound twice, once to filter the dashboard row and once to filter the ticket rows,
    // so both must share the same channel value.
    _argIndex = 4;
    if (channel == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, channel);
    }
    // term is bound twice, matched against name and then typeName. A null term makes both
    // concatenated patterns NULL, so neither LIKE is true and the query returns no rows. A row
    // whose typeId is NULL is likewise never matched.
    _argIndex = 5;
    if (term == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term);
    }
    _argIndex = 6;
    if (term == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, term);
    }
    // This read runs outside an explicit transaction but still refuses to run from a suspending
    // one.
    __db.assertNotSuspendingTransaction();
    // The false flag asks for an uncopied cursor, and the null cancellation signal means the query
    // cannot be cancelled once started.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once, before the loop. getColumnIndexOrThrow fails
      // immediately if the table ever lacks one of these columns, rather than returning wrong
      // data.
      final int _cursorIndexOfTicketSRId = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketSRId");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "typeName");
      final int _cursorIndexOfTotalQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "totalQuantity");
      final int _cursorIndexOfTotalAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "totalAvailable");
      final int _cursorIndexOfTotalQuantitySold = CursorUtil.getColumnIndexOrThrow(_cursor, "totalQuantitySold");
      final int _cursorIndexOfTotalFreepass = CursorUtil.getColumnIndexOrThrow(_cursor, "totalFreepass");
      final int _cursorIndexOfTotalSales = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSales");
      final int _cursorIndexOfTotalPrinotroTax = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrinotroTax");
      final int _cursorIndexOfPendingTickets = CursorUtil.getColumnIndexOrThrow(_cursor, "pendingTickets");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "channel");
      // Sized from the row count, so the list does not grow while rows are appended.
      final List<TicketsSalesReport> _result = new ArrayList<TicketsSalesReport>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TicketsSalesReport _item;
        _item = new TicketsSalesReport();
        final long _tmpTicketSRId;
        // The key is read with no null check, matching its primitive long field.
        _tmpTicketSRId = _cursor.getLong(_cursorIndexOfTicketSRId);
        _item.setTicketSRId(_tmpTicketSRId);
        final String _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
        }
        _item.setTypeId(_tmpTypeId);
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpTypeName;
        if (_cursor.isNull(_cursorIndexOfTypeName)) {
          _tmpTypeName = null;
        } else {
          _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
        }
        _item.setTypeName(_tmpTypeName);
        final String _tmpTotalQuantity;
        if (_cursor.isNull(_cursorIndexOfTotalQuantity)) {
          _tmpTotalQuantity = null;
        } else {
          _tmpTotalQuantity = _cursor.getString(_cursorIndexOfTotalQuantity);
        }
        _item.setTotalQuantity(_tmpTotalQuantity);
        final Integer _tmpTotalAvailable;
        if (_cursor.isNull(_cursorIndexOfTotalAvailable)) {
          _tmpTotalAvailable = null;
        } else {
          // Stored through bindLong but read with getInt, so the value must fit in an int.
          _tmpTotalAvailable = _cursor.getInt(_cursorIndexOfTotalAvailable);
        }
        _item.setTotalAvailable(_tmpTotalAvailable);
        final String _tmpTotalQuantitySold;
        if (_cursor.isNull(_cursorIndexOfTotalQuantitySold)) {
          _tmpTotalQuantitySold = null;
        } else {
          _tmpTotalQuantitySold = _cursor.getString(_cursorIndexOfTotalQuantitySold);
        }
        _item.setTotalQuantitySold(_tmpTotalQuantitySold);
        final String _tmpTotalFreepass;
        if (_cursor.isNull(_cursorIndexOfTotalFreepass)) {
          _tmpTotalFreepass = null;
        } else {
          _tmpTotalFreepass = _cursor.getString(_cursorIndexOfTotalFreepass);
        }
        _item.setTotalFreepass(_tmpTotalFreepass);
        final String _tmpTotalSales;
        if (_cursor.isNull(_cursorIndexOfTotalSales)) {
          _tmpTotalSales = null;
        } else {
          _tmpTotalSales = _cursor.getString(_cursorIndexOfTotalSales);
        }
        _item.setTotalSales(_tmpTotalSales);
        final String _tmpTotalPrinotroTax;
        if (_cursor.isNull(_cursorIndexOfTotalPrinotroTax)) {
          _tmpTotalPrinotroTax = null;
        } else {
          _tmpTotalPrinotroTax = _cursor.getString(_cursorIndexOfTotalPrinotroTax);
        }
        _item.setTotalPrinotroTax(_tmpTotalPrinotroTax);
        final Integer _tmpPendingTickets;
        if (_cursor.isNull(_cursorIndexOfPendingTickets)) {
          _tmpPendingTickets = null;
        } else {
          // pendingTickets follows the same nullable Integer path as totalAvailable.
          _tmpPendingTickets = _cursor.getInt(_cursorIndexOfPendingTickets);
        }
        _item.setPendingTickets(_tmpPendingTickets);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item.setDate(_tmpDate);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        _item.setTime(_tmpTime);
        final String _tmpChannel;
        if (_cursor.isNull(_cursorIndexOfChannel)) {
          _tmpChannel = null;
        } else {
          _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
        }
        _item.setChannel(_tmpChannel);
        // Each joined row becomes its own entity, so a ticket row that matches two dashboard rows
        // with the same session, event and channel appears twice in the result.
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool; both run even if mapping
      // throws, and the statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  // Every column maps to a String, long or Integer directly, so this DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
