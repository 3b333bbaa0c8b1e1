/*
 * Declares the Room database, which has only the chatMsg table at schema version 1 and hands out
 * its ChatMsgDao.
 */
package com.selvoto.homeservicer.sqlite

import androidx.room.Database
import androidx.room.RoomDatabase
import com.selvoto.homeservicer.sqlite.chatMsg.ChatMsg
import com.selvoto.homeservicer.sqlite.chatMsg.ChatMsgDao

@Database(entities = [ChatMsg::class], version = 1,exportSchema = true)
abstract class AppDatabase : RoomDatabase() {
    abstract fun chatMsgDao(): ChatMsgDao
}
