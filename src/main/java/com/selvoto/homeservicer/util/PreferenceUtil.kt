/*
 * Delegate that stores one property under a fixed key in the private "user_info" preferences file.
 * Each get or set picks the typed getter or putter by the runtime type of the default or new
 * value. A top-level helper lazily opens any named preferences file.
 */
package com.selvoto.homeservicer.util

import android.content.Context
import android.content.SharedPreferences
import com.selvoto.homeservicer.MyApplication
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PreferenceUtil<T>(private val label:String, private val defaultValue: T) :ReadWriteProperty<Any?, T> {
    /**
     * Lazy, so the file is opened on the first get or set, when MyApplication.mInstance must
     * already be set.
     */
    private val sp :SharedPreferences by lazy {
        MyApplication.mInstance.getSharedPreferences("user_info", Context.MODE_PRIVATE)
    }
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        putSharePreferences(label, value)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return getSharePreferences(label, defaultValue)
    }

    /**
     * The type of the new value picks the putter, so 5L uses putLong; apply() writes in the
     * background.
     */
    private fun putSharePreferences(name :String , value: T) = with(sp.edit()){
     when(value){
         is Long -> putLong(name, value)
         is String -> putString(name, value)
         is Int -> putInt(name, value)
         is Boolean -> putBoolean(name, value)
         is Float -> putFloat(name, value)
         else -> {
             // Any other type, such as a Double, fails here.
             throw IllegalArgumentException("This type of data cannot be saved!")
         }
     }.apply()

    }

    /**
     * Dispatch follows the type of the default, not what is stored, so a default of 0 reads
     * through getInt.
     */
    private fun getSharePreferences(name :String , o :T) :T = with(sp) {
        when(o) {
            is Long -> getLong(name, o)
            is String -> getString(name,o)
            is Int -> getInt(name, o)
            is Boolean -> getBoolean(name, o)
            is Float -> getFloat(name, o)
            else -> {
                throw IllegalArgumentException("This type of data cannot be saved!")
            }
        }
    }!! as T
}

/**
 * Sharedpreferences 工具类
 */
fun getSharedPreferenceInstance(name:String) = lazy{
    // Runs only on the first access to the returned Lazy, so the file is not opened at
    // declaration.
    val prefs = MyApplication.mInstance.getSharedPreferences(name, Context.MODE_PRIVATE)
    SharedPreferenceUtil(prefs)
}
