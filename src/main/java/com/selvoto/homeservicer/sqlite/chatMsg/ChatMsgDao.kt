/*
 * Declares Room queries over the chatMsg table, keyed by the UserId and GroupId columns. It covers
 * inserts, updates and deletes, full and paged history reads, existence and unread counts, and
 * LiveData views of the newest message.
 */
package com.selvoto.homeservicer.sqlite.chatMsg

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface ChatMsgDao {
    /**
     * 插入一条聊天信息
     *
     * @param chatMsg 聊天信息
     */
    @Insert
    fun insertChatMsgInfo(chatMsg: ChatMsg)

    /**
     * REPLACE overwrites a row with the same id, and the returned Long is the SQLite rowid of the
     * written row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertVersionInfo(chatMsg: ChatMsg):Long

    /**
     * 修改一条聊天信息
     */
    @Update
    fun updateChatMsgData(chatMsg: ChatMsg)

    /**
     * 查询一条聊天信息
     */
    @Query("select * from chatMsg where UserId = :userId and msgId = :msgId")
    fun getChatMsgData(userId: String, msgId: String): ChatMsg

    /**
     * 查询用户历史聊天的会话列表
     */
    @Query("select * from chatMsg where UserId = :userId and GroupId = :groupId order by id desc")
    fun getChatMsgListByUserId(userId: String,groupId: String): List<ChatMsg>
    /**
     * 查询用户历史聊天的会话Limit列表(分页)
     */
    @Query("select content from chatMsg where UserId = :userId and GroupId = :groupId order by id desc limit :pageSize" +
            " offset :offset")
    /**
     * Returns only content, newest first. For example, pageSize 20 and offset 40 give the 41st to
     * 60th newest messages of that user and group.
     */
    fun getChatMsgListByUserId(userId: String,groupId: String,pageSize: Int,offset:Int): List<String>



    /**
     * 查询用户历史聊天的会话未读消息列表
     */
    @Query("select count(*) from chatMsg where UserId = :userId and read = :isRead order by id desc")
    fun getNewCount(userId: String,isRead: String): LiveData<Int>
    /**
     * 查询一条聊天信息
     */
@Query("select count(*) from chatMsg where UserId = :userId and GroupId = :groupId and read = :isRead limit 1")
    fun getChatMsgNew(userId: String, groupId: String, isRead: String="0"): LiveData<Int>
    /**
     * 查询一条聊天信息
     */
    @Query("select msgId from chatMsg where UserId = :userId and GroupId = :groupId order by id desc limit 1")
    fun getChatMsgListByUserIdLimit(userId: String, groupId: String): LiveData<String>
    /**
     * 查询一条聊天信息
     */
    @Query("select * from chatMsg where UserId = :userId and GroupId = :groupId order by id desc limit 1")
    fun getChatMsg(userId: String, groupId: String): ChatMsg

    /**
     * 判断数据是否存在
     */
    @Query("select count(*) from chatMsg where UserId = :userId and msgId = :msgId")
    fun isChatMsgExist(userId: String, msgId: String): Int

    /**
     * 删除一条聊天信息
     */
    @Delete
    fun deleteChatMsg(chatMsg: ChatMsg)

    /**
     * 根据后台返回的聊天人员的userId
     */
    @Query("delete from chatMsg where UserId = :userId and GroupId = :groupId")
    fun deleteChatMsgByUserId(userId: String, groupId: String)

    /**
     * 删除全部聊天信息
     */
    @Query("delete from chatMsg")
    fun deleteAllChatMsg()

}
