/*
 * Room DAO for Person rows in wordTable, with batch insert, update and delete, clearing the table,
 * and a live full listing.
 */
package com.calvafen.demo.data.source.local.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface PersonDao {
    /**
     * Rows with an existing key are ignored rather than overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertWords(vararg people: Person)
    @Update
    fun updateWords(vararg people: Person)
    @Delete
    fun deleteWords(vararg people: Person)

    //删除表中所有数据
    @Query("DELETE FROM wordTable")
    fun deleteAllWords()

    //查询表中所有数据
    @Query("SELECT * FROM wordTable")
    fun getAllWordsLive(): LiveData<List<Person>>
}
