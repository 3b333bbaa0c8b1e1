package com.selvoto.homeservicer.ui.me.setting.bean

/**
 * Plain holder for one release; force is an Int flag, not a Boolean.
 */
data class VersionInfo(
        var version:String, //版本号
        var changelog:String,//更新说明
        var updateTime:String,//版本更新时间
        var force:Int//强制升级标志
)
