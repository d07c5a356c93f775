/*
 * Inserts, updates and deletes prinotro_transaction rows through three prepared Room adapters,
 * each call wrapped in its own transaction that commits only when the adapter returns without
 * throwing. Rows are keyed by a numeric id, and the insert statement turns an id of 0 into NULL
 * before it reaches the table.
 */
package com.prinotro.database.pos.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.prinotro.database.pos.entity.PrinotroTransaction;

import java.util.Collections;
import java.util.List;

/**
 * Data access for prinotro_transaction: the BaseDao writes, each in its own transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PrinotroTransactionDao_Impl implements PrinotroTransactionDao {
  // Handle on which every adapter prepares its statement and every transaction is opened.
  private final RoomDatabase __db;

  // OR IGNORE: a row that would break a constraint, such as a taken id, is skipped without error.
  private final EntityInsertionAdapter<PrinotroTransaction> __insertionAdapterOfPrinotroTransaction;

  private final EntityDeletionOrUpdateAdapter<PrinotroTransaction> __deletionAdapterOfPrinotroTransaction;

  private final EntityDeletionOrUpdateAdapter<PrinotroTransaction> __updateAdapterOfPrinotroTransaction;

  public PrinotroTransactionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPrinotroTransaction = new EntityInsertionAdapter<PrinotroTransaction>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL in place of a bound id of 0; any other id value is stored as
        // given.
        return "INSERT OR IGNORE INTO `prinotro_transaction` (`id`,`transaction_id`,`eventId`,`status`,`posNsu`,`posAuthCode`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrinotroTransaction value) {
        // Binds follow the column order in createQuery: the id as a long, then the five text
        // columns.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getTransactionId());
        stmt.bindString(3, value.getEventId());
        stmt.bindString(4, value.getStatus());
        stmt.bindString(5, value.getPosNsu());
        stmt.bindString(6, value.getPosAuthCode());
      }
    };
    this.__deletionAdapterOfPrinotroTransaction = new EntityDeletionOrUpdateAdapter<PrinotroTransaction>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone, so only getId of the passed entity is read.
        return "DELETE FROM `prinotro_transaction` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrinotroTransaction value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfPrinotroTransaction = new EntityDeletionOrUpdateAdapter<PrinotroTransaction>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets an update that clashes with another row replace that row instead of
        // failing.
        return "UPDATE OR REPLACE `prinotro_transaction` SET `id` = ?,`transaction_id` = ?,`eventId` = ?,`status` = ?,`posNsu` = ?,`posAuthCode` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrinotroTransaction value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getTransactionId());
        stmt.bindString(3, value.getEventId());
        stmt.bindString(4, value.getStatus());
        stmt.bindString(5, value.getPosNsu());
        stmt.bindString(6, value.getPosAuthCode());
        // Slot 7 fills the WHERE clause with the same id as slot 1, so the row keeps its key while
        // its other columns are rewritten.
        stmt.bindLong(7, value.getId());
      }
    };
  }

  @Override
  public void insert(final PrinotroTransaction obj) {
    // The assertion throws inside a coroutine transaction; the finally block ends the transaction,
    // which commits only if setTransactionSuccessful ran.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPrinotroTransaction.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<? extends PrinotroTransaction> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list is inserted under one transaction, so an exception keeps none of it, while
      // constraint clashes are skipped one row at a time.
      __insertionAdapterOfPrinotroTransaction.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PrinotroTransaction obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose id is not stored changes no row and raises no error.
      __updateAdapterOfPrinotroTransaction.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAll(final List<? extends PrinotroTransaction> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All updates in the list commit together.
      __updateAdapterOfPrinotroTransaction.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PrinotroTransaction obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfPrinotroTransaction.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll(final List<? extends PrinotroTransaction> list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every deletion in the list commits together; entities with ids that are not stored are
      // passed over.
      __deletionAdapterOfPrinotroTransaction.handleMultiple(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Empty list: the id is an integer and the other columns are text, so no type converter is
  // involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
