/*
 * Generic Room write operations shared by the event DAOs: inserts skip rows whose key already
 * exists, updates replace conflicting rows, and deletes match by primary key.
 */
package com.prinotro.database.base

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

interface BaseDao<T> {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(obj: T)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(list: List<T>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(obj: T)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateAll(list: List<T>)

    @Delete
    fun delete(obj: T)

    @Delete
    fun deleteAll(list: List<T>)
}
