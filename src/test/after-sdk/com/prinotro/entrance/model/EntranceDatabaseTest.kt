package com.prinotro.entrance.model

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import com.prinotro.entrance.model.entity.Guest
import com.prinotro.entrance.model.entity.GuestType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EntranceDatabaseTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), EntranceDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = db.close()

    /** Observes until Room has delivered a value computed after the last write. */
    private fun <T> LiveData<T>.await(): T? {
        val values = mutableListOf<T?>()
        observeForever { values.add(it) }
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (values.isNotEmpty()) return values.last()
            Thread.sleep(10)
        }
        throw AssertionError("no value")
    }

    @Test
    fun guestIsStoredValidatedOfflineAndSynced() {
        val type = GuestType("e-s-t-1", "e", "s", "t", "Pista", "1", "Inteira", true)
        db.guestTypeDao().insertNew(listOf(type))
        db.guestDao().insertAll(listOf(
            Guest(id = "g1", eventId = "e", sessionId = "s", ticketCode = "ABC", typeId = type.key, holderName = "Ana"),
            Guest(id = "g2", eventId = "e", sessionId = "s", ticketCode = "DEF", typeId = type.key, holderName = "Bia")))
        val dao = db.guestDao()

        // The scanner finds the code and stores the offline check-in as pending.
        val guest = dao.getGuest("ABC", "e", "s")
        assertNull(dao.getGuest("XYZ", "e", "s") as Guest?)
        dao.update(guest.apply { checked = true; pending = true; lastCheckinTimestamp = 1000L })
        assertEquals(listOf("ABC"), dao.getPendingTickets("e", "s").map { it.ticketCode })

        // The upload succeeded: nothing is pending any more and the guest counts as validated.
        dao.updatePending("e", "s", listOf("ABC"))
        assertTrue(dao.getPendingTickets("e", "s").isEmpty())
        val count = dao.getTicketsCount("e", "s").await()!!
        assertEquals(2, count.total)
        assertEquals(1, count.validated)
        assertEquals(listOf("Ana"), dao.getGuestList("an", "", "", true, "e", "s", 500).await()!!.map { it.holderName })
        assertEquals(listOf("e-s-t-1"), db.guestTypeDao().getSelectedTypeIds("e", "s").await())
    }
}
