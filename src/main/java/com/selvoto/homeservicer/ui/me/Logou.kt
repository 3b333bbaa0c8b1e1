/*
 * Signs the user out on this device: it blanks or resets the stored login and account values,
 * empties the "user" preferences file, removes web cookies, closes the tracked activities and
 * clears push accounts. It then opens the login screen and finishes the calling activity.
 */
package com.selvoto.homeservicer.ui.me

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.webkit.CookieManager
import com.selvoto.homeservicer.MyApplication
import com.selvoto.homeservicer.ui.login.LoginActivity
import com.selvoto.homeservicer.util.AppManager
import com.selvoto.homeservicer.util.SPUtils
import com.tencent.android.tpush.XGPushManager

fun logout(activity: Activity) {
    SPUtils.putString(MyApplication.mInstance, "servtoken", "")
    SPUtils.put(MyApplication.mInstance, "islogin", false)
    SPUtils.put(MyApplication.mInstance, "user_name", "")
    SPUtils.put(MyApplication.mInstance, "user_id", "")
    SPUtils.put(MyApplication.mInstance, "user", "")
    SPUtils.put(MyApplication.mInstance, "USER_DETAIL_INFO", "")
    // Resets these keys to fixed numbers rather than deleting them, so later reads get these
    // values and not their defaults.
    SPUtils.put(MyApplication.mInstance, "activated", 99)
    SPUtils.put(MyApplication.mInstance, "USER_CITY", "")
    SPUtils.put(MyApplication.mInstance, "CS", 10)
    SPUtils.put(MyApplication.mInstance, "isGetData", false)
    // Settings from here down are written through the activity context instead of the application
    // instance.
    SPUtils.put(activity, "isSetCookie", false)
    SPUtils.put(activity, "canbidOrdersNum", "")
    SPUtils.put(activity, "waitservnum", "")
    SPUtils.put(activity, "waitapproves", "")
    // Empties the whole "user" preferences file, not just named keys.
    activity.getSharedPreferences("user", Context.MODE_PRIVATE)?.let{ sp->
        sp.edit().run {
            clear()
            apply()
        }
    }
    CookieManager.getInstance().removeAllCookie()
    // All tracked activities are finished first, but the passed activity is still used as the
    // context to start the login screen.
    AppManager.getAppManager().finishAllActivity()
    XGPushManager.clearAccounts(MyApplication.mInstance)
    activity.startActivity(Intent(activity, LoginActivity::class.java).apply {
        // An existing login screen in the task is reused and everything above it is cleared.
        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
    })
    activity.finish()
}
