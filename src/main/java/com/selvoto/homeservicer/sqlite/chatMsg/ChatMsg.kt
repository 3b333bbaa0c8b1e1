package com.selvoto.homeservicer.sqlite.chatMsg

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * 聊天信息
 */
@Entity(tableName = "chatMsg")
data class ChatMsg(
    // 自增长主键
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
    @ColumnInfo(name = "UserId")  var userId: String? = "",
    @ColumnInfo(name = "msgId") var msgId: String? = "",
    @ColumnInfo(name = "content") var content: String? = "",
    @ColumnInfo(name = "read") var read: String? = "",
    @ColumnInfo(name = "GroupId") var groupId: String? = "",

    ) : Serializable
