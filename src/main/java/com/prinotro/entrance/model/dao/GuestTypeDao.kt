/*
 * Room DAO for the guest types of an event session. Each type carries a selected flag, which acts
 * as the guest type filter, and a groupId that bundles types together. Every selection change also
 * sets updated to 1.
 */
package com.prinotro.entrance.model.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.prinotro.entrance.model.entity.GuestType

@Dao
interface GuestTypeDao : BaseDao<GuestType> {
    @Query("SELECT * FROM GuestType WHERE eventId = :eventId AND sessionId = :sessionId")
    fun getTypes(eventId: String, sessionId: String): LiveData<List<GuestType>>

    @Query("SELECT * FROM GuestType WHERE selected = :selected AND eventId = :eventId AND sessionId = :sessionId")
    fun getTypes(selected: Boolean, eventId: String, sessionId: String): List<GuestType>

    /**
     * LIMIT 1 keeps the list to at most one type whose name contains term.
     */
    @Query("SELECT * FROM GuestType WHERE name LIKE '%' || :term || '%' AND eventId = :eventId AND sessionId = :sessionId LIMIT 1")
    fun getTypes(term: String, eventId: String, sessionId: String): LiveData<List<GuestType>>

    /**
     * GROUP_CONCAT joins the selected ids into one comma-separated, lowercased string, for example
     * ids "A" and "b" give "a,b". The result is a single row, whose value is NULL when nothing is
     * selected.
     */
    @Query("SELECT LOWER(GROUP_CONCAT(id, ',')) FROM GuestType WHERE selected = 1 AND eventId = :eventId AND sessionId = :sessionId")
    fun getSelectedTypeIds(eventId: String, sessionId: String): LiveData<List<String>>

    // Inserts only types that are not stored yet
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertNew(list: List<GuestType>)

    /**
     * Returns a plain Int, so this runs synchronously on the calling thread.
     */
    @Query("SELECT COUNT(*) FROM GuestType WHERE eventId = :eventId AND sessionId = :sessionId AND groupId = :groupId")
    fun getGroupCount(eventId: String, sessionId: String, groupId: String): Int

    /**
     * Sets the selected flag of every type in the session at once.
     */
    @Transaction
    @Query("UPDATE GuestType SET selected = :selected, updated = 1 WHERE eventId = :eventId AND sessionId = :sessionId")
    fun selectAll(eventId: String, sessionId: String, selected: Boolean)

    /**
     * Unlike the other selection updates, this one matches groupId alone, so types with that
     * groupId in any stored event or session change as well.
     */
    @Transaction
    @Query("UPDATE GuestType SET selected = :selected, updated = 1 WHERE groupId = :id")
    fun updateSelectedGroup(id: String, selected: Boolean)

    @Query("SELECT COUNT(*) FROM GuestType WHERE selected = 1 AND eventId = :eventId AND sessionId = :sessionId")
    fun getSelectedCount(eventId: String, sessionId: String): LiveData<Int>

    @Query("SELECT COUNT(*) FROM GuestType WHERE selected = :selected AND eventId = :eventId AND sessionId = :sessionId")
    fun getSelectedCount(selected: Boolean, eventId: String, sessionId: String): LiveData<Int>

    @Query("UPDATE GuestType SET selected = :selected, updated = 1 WHERE id = :key")
    fun updateSelected(key: String, selected: Boolean)
}
