package com.calvafen.demo.data.source.local.db

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [Person::class], version = 2, exportSchema = false)
abstract class PersonDatabase : RoomDatabase() {

    abstract val wordDao: PersonDao

    companion object {

        private var INSTANCE: PersonDatabase? = null

        /**
         * Builds and caches a PersonDatabase under a file of its own, apart from the "database"
         * file of AdRewardDatabase, whose schema differs.
         */
        @Synchronized
        fun getDatabase(context: Context): PersonDatabase? {
            if (INSTANCE == null) {
                INSTANCE = Room
                    .databaseBuilder(
                        context.applicationContext,
                        PersonDatabase::class.java,
                        "person_database"
                    )
                    .build()
            }
            return INSTANCE
        }
    }
}
