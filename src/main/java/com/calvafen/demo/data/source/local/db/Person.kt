package com.calvafen.demo.data.source.local.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A row of wordTable as PersonDao reads it.
 */
@Entity(tableName = "wordTable")
data class Person(
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    var name: String = "",
)
