package com.calvafen.demo.data.source.local.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [Person::class], version = 2, exportSchema = false)
abstract class PersonDatabase : RoomDatabase() {

    abstract val wordDao: PersonDao

    companion object {

        private var INSTANCE: AdRewardDatabase? = null

        /**
         * Builds and caches an AdRewardDatabase under the file name "database", the same as
         * AdRewardDatabase.getDatabase.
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
