/*
 * Writes and aggregates rows of pos_transaction through Room. Each blocking write asserts it is
 * not inside a suspending transaction, opens a transaction, runs one prepared adapter statement
 * and marks success before ending it, so an exception rolls the write back. The plain inserts use
 * INSERT OR IGNORE, while insertSuspended runs through Room's coroutine support with INSERT OR
 * REPLACE, so the two behave differently when the id already exists. The two cash-closing reads
 * bind their LIKE patterns, count and sum approved, non-void rows per group, and map each result
 * row by position into a PosCashClosing.
 */
package com.prinotro.database.pos.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prinotro.database.pos.entity.PosCashClosing;
import com.prinotro.database.pos.entity.PosTransaction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Data access for pos_transaction: the BaseDao writes, the suspending insert and the cash-closing
 * sums per payment method.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PosTransactionDao_Impl implements PosTransactionDao {
  // Database handle shared by the four adapters and both queries; each adapter prepares its
  // statement against it.
  private final RoomDatabase __db;

  // OR IGNORE: a row whose id is already stored is skipped without error, and the stored row stays
  // as it was.
  private final EntityInsertionAdapter<PosTransaction> __insertionAdapterOfPosTransaction;

  // Deletes by id only, so no other field of the passed entity affects which row goes.
  private final EntityDeletionOrUpdateAdapter<PosTransaction> __deletionAdapterOfPosTransaction;

  // Update keyed by the entity's own id; OR REPLACE makes a constraint clash on the new values
  // replace the conflicting row instead of failing the statement.
  private final EntityDeletionOrUpdateAdapter<PosTransaction> __updateAdapterOfPosTransaction;

  // Second insert adapter, used only by insertSuspended; OR REPLACE overwrites a row with the same
  // id instead of skipping it.
  private final EntityInsertionAdapter<PosTransaction> __insertionAdapterOfPosTransaction_1;

  public PosTransactionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPosTransaction = new EntityInsertionAdapter<PosTransaction>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `pos_transaction` (`id`,`merchant_id`,`payment_method`,`type`,`status`,`amount`,`created_at`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PosTransaction value) {
        // Bind slots 1 to 7 must follow the column order in createQuery; amount is the only value
        // bound as a number.
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getMerchantId());
        stmt.bindString(3, value.getPaymentMethod());
        stmt.bindString(4, value.getType());
        stmt.bindString(5, value.getStatus());
        stmt.bindLong(6, value.getAmount());
        stmt.bindString(7, value.getCreatedAt());
      }
    };
    this.__deletionAdapterOfPosTransaction = new EntityDeletionOrUpdateAdapter<PosTransaction>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `pos_transaction` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PosTransaction value) {
        stmt.bindString(1, value.getId());
      }
    };
    this.__updateAdapterOfPosTransaction = new EntityDeletionOrUpdateAdapter<PosTransaction>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `pos_transaction` SET `id` = ?,`merchant_id` = ?,`payment_method` = ?,`type` = ?,`status` = ?,`amount` = ?,`created_at` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PosTransaction value) {
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getMerchantId());
        stmt.bindString(3, value.getPaymentMethod());
        stmt.bindString(4, value.getType());
        stmt.bindString(5, value.getStatus());
        stmt.bindLong(6, value.getAmount());
        stmt.bindString(7, value.getCreatedAt());
        // Slot 8 fills the WHERE clause with the same id as slot 1, so the row is matched and
        // rewritten under its current id.
        stmt.bindString(8, value.getId());
      }
    };
    this.__insertionAdapterOfPosTransaction_1 = new EntityInsertionAdapter<PosTransaction>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `pos_transaction` (`id`,`merchant_id`,`payment_method`,`type`,`status`,`amount`,`created_at`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PosTransaction value) {
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getMerchantId());
        stmt.bindString(3, value.getPaymentMethod());
        stmt.bindString(4, value.getType());
        stmt.bindString(5, value.getStatus());
        stmt.bindLong(6, value.getAmount());
        stmt.bindString(7, value.getCreatedAt());
      }
    };
  }

  @Override
  public void insert(final PosTransaction obj) {
    // The assertion throws if a coroutine transaction is active on this thread; the finally block
    // always ends the transaction, which commits only if setTransactionSuccessful was reached.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPosTransaction.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends PosTransaction> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction, so an exception part way through keeps none of it;
      // duplicate ids are still skipped one by one under OR IGNORE.
      __insertionAdapterOfPosTransaction.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PosTransaction obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of changed rows, which is dropped here; an entity whose id is
      // not stored changes nothing.
      __updateAdapterOfPosTransaction.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends PosTransaction> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity in the list is updated inside the same transaction.
      __updateAdapterOfPosTransaction.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PosTransaction obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Deleting an entity whose id is not stored is a no-op rather than an error.
      __deletionAdapterOfPosTransaction.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<? extends PosTransaction> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All deletions commit together or not at all.
      __deletionAdapterOfPosTransaction.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertSuspended(final PosTransaction transactionDao,
      final Continuation<? super Unit> $completion) {
    // The true flag runs the callable as a transaction on Room's executor, and the coroutine
    // resumes through $completion once it returns Unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfPosTransaction_1.insert(transactionDao);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public List<PosCashClosing> getCashClosingTransactions(final String date) {
    // COUNT(id) lands in the alias amount and SUM(amount) in the alias total; for one group
    // holding three rows with amounts 1000, 2500 and 500 the item gets amount 3 and total 4000.
    // Rows with type void or a status other than approved are left out.
    final String _sql = "SELECT payment_method as type, COUNT(id) as amount, SUM(amount) as total FROM pos_transaction WHERE type != 'void' AND status == 'approved' AND created_at LIKE ? GROUP BY type, status";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null date binds NULL, and LIKE against NULL is never true, so the list comes back empty; a
    // non-null date may carry % wildcards.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns by position: type, amount, total, as the aliases in the SELECT list.
      final int _cursorIndexOfType = 0;
      final int _cursorIndexOfAmount = 1;
      final int _cursorIndexOfTotal = 2;
      // The list is sized to the cursor's row count, one PosCashClosing per group.
      final List<PosCashClosing> _result = new ArrayList<PosCashClosing>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PosCashClosing _item;
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final int _tmpAmount;
        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
        final int _tmpTotal;
        // The SUM result is read through getInt, so the total is held as an int.
        _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
        _item = new PosCashClosing(_tmpType,_tmpAmount,_tmpTotal);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PosCashClosing> getCashClosingTransactions(final String date, final String status) {
    // Same aggregation as the one-argument query plus an id LIKE filter; the first placeholder
    // belongs to id and the second to created_at.
    final String _sql = "SELECT payment_method as type, COUNT(id) as amount, SUM(amount) as total FROM pos_transaction WHERE type != 'void' AND status == 'approved' AND id LIKE ? AND created_at LIKE ? GROUP BY type, status";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The status argument fills the first placeholder, the id pattern, and a null there matches no
    // row.
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    _argIndex++;
    // The date argument fills the second placeholder, the created_at pattern.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns by position: type, amount, total, as the aliases in the SELECT list.
      final int _cursorIndexOfType = 0;
      final int _cursorIndexOfAmount = 1;
      final int _cursorIndexOfTotal = 2;
      final List<PosCashClosing> _result = new ArrayList<PosCashClosing>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PosCashClosing _item;
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final int _tmpAmount;
        _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
        final int _tmpTotal;
        _tmpTotal = _cursor.getInt(_cursorIndexOfTotal);
        _item = new PosCashClosing(_tmpType,_tmpAmount,_tmpTotal);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empty list: every column is read and written as text or integer without a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
