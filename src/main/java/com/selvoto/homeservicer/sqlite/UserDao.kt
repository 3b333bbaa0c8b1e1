/*
 * Declares Room queries for the user table: blocking and LiveData reads of all rows, suspend
 * lookups by id or name, and suspend insert, update and delete.
 */
package com.selvoto.homeservicer.sqlite

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface UserDao {
    @Query("SELECT * FROM user")
    fun getAll1(): List<User>

    @Query("SELECT * FROM user")
    fun getAll(): LiveData<List<User>> //user表的数据集合

    @Query("SELECT * FROM user WHERE uid IN (:userIds)")
    suspend fun loadAllByIds(userIds: IntArray): List<User>

    @Query("SELECT * FROM user WHERE first_name LIKE :userName LIMIT 1")
    suspend fun findByName(userName: String): User

    @Query("SELECT * FROM user WHERE uid LIKE :uid LIMIT 1")
    suspend fun findByUid(uid: Int): User

    /**
     * REPLACE means a user whose uid already exists overwrites the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(vararg users: User)

    //根据uid更新数据
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateUser (user:User)

    @Delete
    suspend  fun delete(user:User)

}
