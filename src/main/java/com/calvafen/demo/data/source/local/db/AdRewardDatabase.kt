/*
 * Room database holding the AdRewardInfo table in a file named "database" at schema version 2,
 * exposing its DAO through one instance cached for the whole process.
 */
package com.calvafen.demo.data.source.local.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.calvafen.base.entity.AdRewardInfo

/**
 * Room 数据库
 */
@Database(entities = [AdRewardInfo::class], version = 2, exportSchema = false)
abstract class AdRewardDatabase : RoomDatabase() {

    /**
     * Room generates the implementation of this DAO.
     */
    abstract val wordDao: AdRewardDao

    companion object {

        /**
         * Read and written only inside the synchronized getDatabase.
         */
        private var INSTANCE: AdRewardDatabase? = null

        /**
         * Locking stops two threads from each building an instance on first use, and using
         * applicationContext keeps an Activity from being held by the cache.
         */
        @Synchronized
        fun getDatabase(context: Context): AdRewardDatabase? {
            if (INSTANCE == null) {
                INSTANCE = Room
                    .databaseBuilder(
                        context.applicationContext,
                        AdRewardDatabase::class.java,
                        "database"
                    )
                    .build()
            }
            return INSTANCE
        }
    }
}
