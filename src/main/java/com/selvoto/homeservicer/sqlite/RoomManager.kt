/*
 * Holds one lazily built Room database for the app. Callers reach the shared RoomManager through
 * instance or getInstance. getDB builds or reuses the AppDatabase, and closeDB closes it when it
 * is open.
 */
package com.selvoto.homeservicer.sqlite

import android.app.Application
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

class RoomManager {

    companion object {
        @JvmField
        val instance = RoomManager()

        fun getInstance(): RoomManager = instance
    }

    private var db: AppDatabase? = null

    /**
     * The first call builds the database file and caches it in db. Later calls return the cached
     * object, whatever context is passed.
     */
    fun getDB(context: Application): AppDatabase {
        if (db == null) {
            db = Room.databaseBuilder(context,AppDatabase::class.java, "bangjiecache.db")
                .addCallback(object : RoomDatabase.Callback() {
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        super.onCreate(db)
                    }

                    override fun onOpen(db: SupportSQLiteDatabase) {
                        super.onOpen(db)
                    }

                    override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
                        super.onDestructiveMigration(db)
                    }
                })
                .enableMultiInstanceInvalidation()
                .build()
        }
        return db!!
    }

    /**
     * 关闭数据库
     */
    fun closeDB(){
        if (db != null && db?.isOpen == true){
            db?.close()
        }
    }

}
