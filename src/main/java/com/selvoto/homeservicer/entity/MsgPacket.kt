package com.selvoto.homeservicer.entity

import java.io.Serializable

/**
 * 消息包
 */

class MsgPacket : Serializable {
    var scene: MsgPacket.MsgScene? = null//消息类型
    var content: String? = null

    constructor()

    constructor(scene: MsgPacket.MsgScene?, content: String?) {
        this.scene = scene
        this.content = content
    }

    companion object {
        const val JSON_KEY = "MsgPacket"

        /**
         * Kept fixed so serialized packets stay readable across builds.
         */
        private const val serialVersionUID = 5962463746946701019L
    }

    // 消息类型枚举
    enum class MsgScene {
        orderCreated, // 新订单
        orderResend, // 再来一单
        orderBidden, // 被抢
        orderWaitingService, // 阿姨接单，或者阿姨推出订单，等待服务中
        orderApproved, // 订单审核完成
        orderCommented, // 订单评论申请消息
        orderCancel, // 订单取消
        textNotice, // 文字通知
        voiceNotice,    //语音通知
        ttsNotice,    //tts 通知
        news,    //最新消息
        updateInfo,  //更新信息
        chat, // 聊天
        cmd, // 命令
        leaveMsg, // 留言
        sys_tips, // 系统通知
        sys_htmlText, // 系统通知的html文字跳转
        ordermsg,
    }
}
