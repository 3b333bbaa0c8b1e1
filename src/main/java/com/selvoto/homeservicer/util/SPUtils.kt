package com.selvoto.homeservicer.util

import android.content.Context

/**
 * The app's stored state, in a SharedPreferences file of its own, apart from the "user" file that
 * logout clears as a whole. A value is read with the type of its default; a null default reads a String.
 */
object SPUtils {

    const val FILE_NAME = "share_data"

    @JvmStatic
    operator fun get(context: Context?, key: String, default: Any?): Any? {
        val sp = context?.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE) ?: return default
        return when (default) {
            is Boolean -> sp.getBoolean(key, default)
            is Int -> sp.getInt(key, default)
            is Long -> sp.getLong(key, default)
            is Float -> sp.getFloat(key, default)
            else -> sp.getString(key, default?.toString())
        }
    }

    /** A null value removes the key, so it reads back as the caller's default. */
    @JvmStatic
    fun put(context: Context?, key: String, value: Any?) {
        val editor = context?.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)?.edit() ?: return
        when (value) {
            null -> editor.remove(key)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    @JvmStatic
    fun putString(context: Context?, key: String, value: String?) {
        put(context, key, value)
    }
}
