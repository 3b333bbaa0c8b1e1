/*
 * Carries a version check outcome: a success flag, an optional error message and optional version
 * details.
 */
package com.selvoto.homeservicer.ui.me.setting.bean

data class VersionResult (
        var isSuccess: Boolean,
        var errorMsg: String? = null,
        var versionInfo: VersionInfo? = null
)
