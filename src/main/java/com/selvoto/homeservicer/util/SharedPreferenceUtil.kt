/*
 * Wraps a SharedPreferences, passing all its methods through, and adds bracket syntax: prefs[key,
 * default] reads a value whose type follows the default, and prefs[key] = value writes one; only
 * Long, String, Int, Boolean and Float work, other types throw IllegalArgumentException.
 */
package com.selvoto.homeservicer.util

import android.content.SharedPreferences

/**
 * 扩展 SharedPreferences
 */
class SharedPreferenceUtil constructor(private val sp: SharedPreferences) : SharedPreferences by sp {
    /**
     * 定义扩展函数
     */
    operator fun <T> SharedPreferences.Editor.set(name: String, value: T): SharedPreferences.Editor {
        // For example, editor["age"] = 3 matches Int and calls putInt, while a Double reaches the
        // else branch and throws.
        when (value) {
            is Long -> putLong(name, value)
            is String -> putString(name, value)
            is Int -> putInt(name, value)
            is Boolean -> putBoolean(name, value)
            is Float -> putFloat(name, value)
            else -> throw IllegalArgumentException("This type of data cannot be saved!")
        }
        return this
    }

    operator fun <T> get(name: String,o: T): T {
        val res: Any? = when (o) {
            is Long ->  sp.getLong(name, o)
            is String -> sp.getString(name, o)
            is Int ->  sp.getInt(name, o)
            is Boolean ->  sp.getBoolean(name, o)
            is Float ->  sp.getFloat(name, o)
            else -> throw IllegalArgumentException("This type of data cannot be saved!")
        }
        return res as T
    }
    /**
     * 对外提供根据属性名称和常见的类型,来进行存储数据的功能
     */
    operator fun <T> set(key: String,value: T) {
        val editor = edit()
        // Inside this class, the brackets on an Editor resolve to the Editor extension above, not
        // to this method.
        editor[key] = value
        editor.apply()
    }


    /**
     * 以批量方式存储数据
     * @param values  Pair的数组
     */
    fun storeData(vararg values: Pair<String, Any>) {
        val editor = edit()
        for ((key, value) in values) {

            // All pairs share one editor, so an unsupported value throws before apply and none of
            // the batch is written.
            editor[key] = value

        }

        editor.apply()
    }
}
