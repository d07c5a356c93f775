/*
 * Generic Room DAO giving insert, update and delete for single rows and for lists; an insert whose
 * key clashes with an existing row replaces that row instead of failing.
 */
package com.prinotro.database.event.dao

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

interface BaseDao<T> {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(obj: T)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(list: List<T>)

    @Update
    fun update(obj: T)

    @Update
    fun updateAll(list: List<T>)

    @Delete
    fun delete(obj: T)

    @Delete
    fun deleteAll(list: List<T>)
}
