/*
 * Checks the in-memory TransactionDatabase. POS transactions are written through both the
 * suspending and the plain insert of posDao, and a Prinotro transaction is linked to one of them
 * by transaction id. transactionDao then reads them back joined, counted and as a flow, and posDao
 * groups one day's sales into cash closing rows.
 */
package com.prinotro.database.pos

import androidx.room.Room
import com.prinotro.database.pos.entity.PosCashClosing
import com.prinotro.database.pos.entity.PosTransaction
import com.prinotro.database.pos.entity.PrinotroTransaction
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TransactionDatabaseTest {
    /**
     * allowMainThreadQueries lets the non-suspending DAO calls run on the test thread. Each test
     * instance builds its own database, and close releases it.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TransactionDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = db.close()

    @Test
    fun posTransactionIsStoredAndReadWithItsPrinotroTransaction() = runBlocking {
        db.posDao().insertSuspended(PosTransaction("p1", "m1", "credit", "sale", "approved", 5000, "2026-12-17 10:00"))
        db.posDao().insert(PosTransaction("p2", "m2", "debit", "sale", "approved", 2000, "2026-12-16 09:00"))
        // The transactionId "m1" matches p1's second field, so p1 gets this record and p2 gets
        // none, which the null check below relies on.
        db.prinotroDao().insert(PrinotroTransaction(transactionId = "m1", eventId = "e1", status = "paid", posNsu = "nsu", posAuthCode = "auth"))

        assertEquals(2, db.transactionDao().getTotalTransactionsCount())
        assertEquals("e1", db.transactionDao().getTransaction("p1").prinotroTransaction?.eventId)

        val all = db.transactionDao().getAllTransactions().first()
        // The flow's first emission lists p1 before p2.
        assertEquals(listOf("p1", "p2"), all.map { it.posTransaction.id })
        assertEquals(null, all[1].prinotroTransaction)

        // The LIKE pattern matches only p1's day. The closing therefore holds a single credit row
        // with count 1 and total 5000, and p2's debit sale is left out.
        assertEquals(listOf(PosCashClosing("credit", 1, 5000)), db.posDao().getCashClosingTransactions("2026-12-17%"))
    }
}
