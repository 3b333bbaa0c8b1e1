/*
 * Builds the one-tap login page config from a UnifyUiConfig builder, with no options set on it.
 */
package com.selvoto.homeservicer.constant

import android.content.Context
import android.widget.LinearLayout
import com.netease.nis.quicklogin.helper.UnifyUiConfig

/**
 * Look of the one-tap login page.
 */
class QuickLoginUiConfig {

    fun getDialogUiConfig(context: Context, loginView: LinearLayout?): UnifyUiConfig {
        return UnifyUiConfig.Builder().build(context)
    }
}
