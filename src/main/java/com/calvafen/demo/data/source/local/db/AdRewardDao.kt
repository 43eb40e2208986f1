/*
 * Declares the Room queries on wordTable for AdRewardInfo rows: batch insert, update and delete by
 * entity, clearing the table, a live full listing, and a one-shot page read by limit and offset.
 */
package com.calvafen.demo.data.source.local.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.calvafen.base.entity.AdRewardInfo

/**
 * 广告任务进展
 */
@Dao
interface AdRewardDao {
    /**
     * A row whose primary key already exists is skipped rather than replaced.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertWords(vararg people: AdRewardInfo)
    /**
     * Rows are matched by primary key, and rows with no match are left untouched.
     */
    @Update
    fun updateWords(vararg people: AdRewardInfo)
    @Delete
    fun deleteWords(vararg people: AdRewardInfo)

    //删除表中所有数据
    @Query("DELETE FROM wordTable")
    fun deleteAllWords()

    //查询表中所有数据
    @Query("SELECT * FROM wordTable")
    fun getAllWordsLive(): LiveData<List<AdRewardInfo>>

    // 分页查询
    @Query("SELECT * FROM wordTable LIMIT :limit OFFSET :offset")
    fun getWordsLiveByPage(limit: Int, offset: Int): List<AdRewardInfo>
}
