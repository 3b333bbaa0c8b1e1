/*
 * Maps rows of the user table, keyed by uid, with name stored in the first_name column.
 */
package com.selvoto.homeservicer.sqlite

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

@Entity(tableName = "user")
data class User(
    @PrimaryKey var uid: Int = 1,
    @ColumnInfo(name = "first_name") var name: String? = "",
    @ColumnInfo(name = "age") val age: Int
) : Serializable
