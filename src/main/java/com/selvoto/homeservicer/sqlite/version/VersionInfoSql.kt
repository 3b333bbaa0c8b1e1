package com.selvoto.homeservicer.sqlite.version

/**
 * The release the server offers, as the update check keeps it.
 */
class VersionInfoSql {
    var version: String = ""
    var changelog: String = ""
    var updateTime: String = ""
    var force: Int = 0
}
