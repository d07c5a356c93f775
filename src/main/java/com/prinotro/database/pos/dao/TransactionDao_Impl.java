/*
 * Reads pos_transaction rows, each paired with at most one prinotro_transaction whose
 * transaction_id equals the row's merchant_id. Both readers make two passes over one cursor inside
 * a transaction: the first collects merchant_id keys into an ArrayMap, the helper fills that map
 * with batched IN queries, and the second builds each PosAndPrinotro, taking the partner from the
 * map or null. getAllTransactions wraps this in a Flow that runs again whenever either table
 * changes, while getTransaction and the count run once on the calling thread.
 */
package com.prinotro.database.pos.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.prinotro.database.pos.entity.PosAndPrinotro;
import com.prinotro.database.pos.entity.PosTransaction;
import com.prinotro.database.pos.entity.PrinotroTransaction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Reads of pos_transaction rows, each with the prinotro_transaction whose transaction_id equals its
 * merchant_id (null when none), loaded in a second query inside the same transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TransactionDao_Impl implements TransactionDao {
  // Shared handle for every query and for the relation helper's batched lookups.
  private final RoomDatabase __db;

  public TransactionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Flow<List<PosAndPrinotro>> getAllTransactions() {
    // created_at is written as text, so DESC orders rows by descending string comparison of the
    // stored values.
    final String _sql = "SELECT * FROM pos_transaction ORDER BY created_at DESC";
    // The statement is acquired once and reused on every run of the flow, so it is released in
    // finalize rather than after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The true flag runs each query in a transaction; listing both tables makes a write to either
    // one re-emit the whole list.
    return CoroutinesRoom.createFlow(__db, true, new String[]{"prinotro_transaction","pos_transaction"}, new Callable<List<PosAndPrinotro>>() {
      @Override
      public List<PosAndPrinotro> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_id");
            final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
            // Keys are merchant_id values, so duplicates collapse into one entry; pos rows sharing
            // a merchant_id get the same PrinotroTransaction instance.
            final ArrayMap<String, PrinotroTransaction> _collectionPrinotroTransaction = new ArrayMap<String, PrinotroTransaction>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfMerchantId);
              _collectionPrinotroTransaction.put(_tmpKey, null);
            }
            // Rewinds to before the first row so the second loop reads from row 0 again after the
            // key pass.
            _cursor.moveToPosition(-1);
            // Must run before the second pass, which only reads values from the filled map.
            __fetchRelationshipprinotroTransactionAscomPrinotroDatabasePosEntityPrinotroTransaction(_collectionPrinotroTransaction);
            final List<PosAndPrinotro> _result = new ArrayList<PosAndPrinotro>(_cursor.getCount());
            while(_cursor.moveToNext()) {
              final PosAndPrinotro _item;
              final PosTransaction _tmpPosTransaction;
              final String _tmpId;
              if (_cursor.isNull(_cursorIndexOfId)) {
                _tmpId = null;
              } else {
                _tmpId = _cursor.getString(_cursorIndexOfId);
              }
              final String _tmpMerchantId;
              if (_cursor.isNull(_cursorIndexOfMerchantId)) {
                _tmpMerchantId = null;
              } else {
                _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
              }
              final String _tmpPaymentMethod;
              if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
                _tmpPaymentMethod = null;
              } else {
                _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
              }
              final String _tmpType;
              if (_cursor.isNull(_cursorIndexOfType)) {
                _tmpType = null;
              } else {
                _tmpType = _cursor.getString(_cursorIndexOfType);
              }
              final String _tmpStatus;
              if (_cursor.isNull(_cursorIndexOfStatus)) {
                _tmpStatus = null;
              } else {
                _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
              }
              final int _tmpAmount;
              _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
              final String _tmpCreatedAt;
              if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmpCreatedAt = null;
              } else {
                _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
              }
              _tmpPosTransaction = new PosTransaction(_tmpId,_tmpMerchantId,_tmpPaymentMethod,_tmpType,_tmpStatus,_tmpAmount,_tmpCreatedAt);
              PrinotroTransaction _tmpPrinotroTransaction = null;
              // A merchant_id with no matching prinotro row keeps its null entry, so the pair
              // carries a null partner.
              final String _tmpKey_1 = _cursor.getString(_cursorIndexOfMerchantId);
              _tmpPrinotroTransaction = _collectionPrinotroTransaction.get(_tmpKey_1);
              _item = new PosAndPrinotro(_tmpPosTransaction,_tmpPrinotroTransaction);
              _result.add(_item);
            }
            // Nothing is written, but success is marked so endTransaction finishes normally and
            // the result is returned.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      @Override
      protected void finalize() {
        // Frees the pooled statement once the flow's callable is collected, since each run reuses
        // it.
        _statement.release();
      }
    });
  }

  @Override
  public PosAndPrinotro getTransaction(final String posTransactionId) {
    // The inner join returns a row only when a prinotro row shares the merchant_id, so without a
    // partner the cursor is empty and the method returns null. The partner itself is still loaded
    // through the helper map.
    final String _sql = "select * from pos_transaction inner join prinotro_transaction on pos_transaction.merchant_id = prinotro_transaction.transaction_id where pos_transaction.id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and id = NULL is never true, so the result is null.
    if (posTransactionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, posTransactionId);
    }
    _argIndex++;
    __db.assertNotSuspendingTransaction();
    // The key pass, the helper query and the row read all share this transaction.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfMerchantId = CursorUtil.getColumnIndexOrThrow(_cursor, "merchant_id");
        final int _cursorIndexOfPaymentMethod = CursorUtil.getColumnIndexOrThrow(_cursor, "payment_method");
        final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
        final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
        final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
        final ArrayMap<String, PrinotroTransaction> _collectionPrinotroTransaction = new ArrayMap<String, PrinotroTransaction>();
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfMerchantId);
          _collectionPrinotroTransaction.put(_tmpKey, null);
        }
        _cursor.moveToPosition(-1);
        __fetchRelationshipprinotroTransactionAscomPrinotroDatabasePosEntityPrinotroTransaction(_collectionPrinotroTransaction);
        final PosAndPrinotro _result;
        // Only the first joined row is turned into a result; further matching rows are ignored.
        if(_cursor.moveToFirst()) {
          final PosAndPrinotro _item;
          final PosTransaction _tmpPosTransaction;
          final String _tmpId;
          if (_cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _cursor.getString(_cursorIndexOfId);
          }
          final String _tmpMerchantId;
          if (_cursor.isNull(_cursorIndexOfMerchantId)) {
            _tmpMerchantId = null;
          } else {
            _tmpMerchantId = _cursor.getString(_cursorIndexOfMerchantId);
          }
          final String _tmpPaymentMethod;
          if (_cursor.isNull(_cursorIndexOfPaymentMethod)) {
            _tmpPaymentMethod = null;
          } else {
            _tmpPaymentMethod = _cursor.getString(_cursorIndexOfPaymentMethod);
          }
          final String _tmpType;
          if (_cursor.isNull(_cursorIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _cursor.getString(_cursorIndexOfType);
          }
          final String _tmpStatus;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
          }
          final int _tmpAmount;
          _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
          final String _tmpCreatedAt;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmpCreatedAt = null;
          } else {
            _tmpCreatedAt = _cursor.getString(_cursorIndexOfCreatedAt);
          }
          _tmpPosTransaction = new PosTransaction(_tmpId,_tmpMerchantId,_tmpPaymentMethod,_tmpType,_tmpStatus,_tmpAmount,_tmpCreatedAt);
          PrinotroTransaction _tmpPrinotroTransaction = null;
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfMerchantId);
          _tmpPrinotroTransaction = _collectionPrinotroTransaction.get(_tmpKey_1);
          _item = new PosAndPrinotro(_tmpPosTransaction,_tmpPrinotroTransaction);
          _result = _item;
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        // Released here because, unlike the flow, this statement serves a single call.
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int getTotalTransactionsCount() {
    // count(id) counts only rows whose id is not NULL.
    final String _sql = "select count(id) from pos_transaction";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate query yields one row; the 0 branch only covers a cursor with no rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private void __fetchRelationshipprinotroTransactionAscomPrinotroDatabasePosEntityPrinotroTransaction(
      final ArrayMap<String, PrinotroTransaction> _map) {
    // With no keys there is nothing to look up, so no query runs.
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Keys beyond the bind-argument limit are fetched in batches.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // With a limit of L and 2L+5 keys, the loop below recurses with L keys twice and then 5;
      // each batch is at most L, so every recursive call takes the single-query path.
      ArrayMap<String, PrinotroTransaction> _tmpInnerMap = new ArrayMap<String, PrinotroTransaction>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while(_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if(_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipprinotroTransactionAscomPrinotroDatabasePosEntityPrinotroTransaction(_tmpInnerMap);
          // putAll overwrites this batch's null placeholders in _map with the fetched rows; a
          // fresh map then starts the next batch.
          _map.putAll((Map<String, PrinotroTransaction>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, PrinotroTransaction>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Fetches the remainder batch that did not reach the limit.
      if(_tmpIndex > 0) {
        __fetchRelationshipprinotroTransactionAscomPrinotroDatabasePosEntityPrinotroTransaction(_tmpInnerMap);
        _map.putAll((Map<String, PrinotroTransaction>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`transaction_id`,`eventId`,`status`,`posNsu`,`posAuthCode` FROM `prinotro_transaction` WHERE `transaction_id` IN (");
    final int _inputSize = __mapKeySet.size();
    // One placeholder per key, so three keys give IN (?,?,?) and _argCount equals the key count.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the keys in key-set order, the same set that sized the placeholder list.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // No transaction is opened here; both readers call this helper inside their own.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "transaction_id");
      // If the cursor has no transaction_id column, every value in the map stays null.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions follow the explicit column list in the SELECT above.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfTransactionId = 1;
      final int _cursorIndexOfEventId = 2;
      final int _cursorIndexOfStatus = 3;
      final int _cursorIndexOfPosNsu = 4;
      final int _cursorIndexOfPosAuthCode = 5;
      while(_cursor.moveToNext()) {
        final String _tmpKey = _cursor.getString(_itemKeyIndex);
        // Rows for keys outside this batch are skipped; if several rows share a transaction_id,
        // put keeps the last one read.
        if (_map.containsKey(_tmpKey)) {
          final PrinotroTransaction _item_1;
          final int _tmpId;
          // The id column is read with getInt, so the partner's id is held as an int.
          _tmpId = _cursor.getInt(_cursorIndexOfId);
          final String _tmpTransactionId;
          if (_cursor.isNull(_cursorIndexOfTransactionId)) {
            _tmpTransactionId = null;
          } else {
            _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
          }
          final String _tmpEventId;
          if (_cursor.isNull(_cursorIndexOfEventId)) {
            _tmpEventId = null;
          } else {
            _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
          }
          final String _tmpStatus;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpStatus = null;
          } else {
            _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
          }
          final String _tmpPosNsu;
          if (_cursor.isNull(_cursorIndexOfPosNsu)) {
            _tmpPosNsu = null;
          } else {
            _tmpPosNsu = _cursor.getString(_cursorIndexOfPosNsu);
          }
          final String _tmpPosAuthCode;
          if (_cursor.isNull(_cursorIndexOfPosAuthCode)) {
            _tmpPosAuthCode = null;
          } else {
            _tmpPosAuthCode = _cursor.getString(_cursorIndexOfPosAuthCode);
          }
          // The built entity replaces the null placeholder for its key, so every key without a
          // matching row stays null.
          _item_1 = new PrinotroTransaction(_tmpId,_tmpTransactionId,_tmpEventId,_tmpStatus,_tmpPosNsu,_tmpPosAuthCode);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }
}
