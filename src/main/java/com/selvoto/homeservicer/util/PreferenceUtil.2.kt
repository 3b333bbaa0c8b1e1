package com.selvoto.homeservicer.util

import android.content.Context

import com.selvoto.homeservicer.MyApplication

/**
 * Sharedpreferences 工具类
 */
fun getSharedPreferenceInstance(name:String) = lazy{
    // Nothing is opened until the returned Lazy is first read.
    val prefs = MyApplication.mInstance.getSharedPreferences(name, Context.MODE_PRIVATE)
    SharedPreferenceUtil(prefs)
}
