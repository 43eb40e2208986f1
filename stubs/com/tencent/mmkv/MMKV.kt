/*
 * Stand-in for MMKV (com.tencent:mmkv): served, but its native library is built for Android devices
 * only. Each store keeps its values for real in SharedPreferences, so they outlive the process.
 */
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val id: String) {
    private val prefs: SharedPreferences
        get() = context.getSharedPreferences("mmkv_$id", Context.MODE_PRIVATE)

    fun encode(key: String, value: Boolean): Boolean = prefs.edit().putBoolean(key, value).commit()

    fun encode(key: String, value: String?): Boolean = prefs.edit().putString(key, value).commit()

    fun encode(key: String, value: Long): Boolean = prefs.edit().putLong(key, value).commit()

    fun encode(key: String, value: Double): Boolean = encode(key, value.toRawBits())

    fun decodeBool(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    fun decodeString(key: String): String? = prefs.getString(key, null)

    fun decodeString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)

    fun decodeLong(key: String, defaultValue: Long): Long = prefs.getLong(key, defaultValue)

    fun decodeDouble(key: String, defaultValue: Double): Double =
        if (prefs.contains(key)) Double.fromBits(prefs.getLong(key, 0)) else defaultValue

    fun removeValueForKey(key: String?) {
        prefs.edit().remove(key).commit()
    }

    companion object {
        private lateinit var context: Context

        /**
         * Must come before any store is used; returns the stores' folder.
         */
        @JvmStatic
        fun initialize(context: Context): String {
            this.context = context.applicationContext
            return this.context.filesDir.absolutePath + "/mmkv"
        }

        @JvmStatic
        fun defaultMMKV(): MMKV = mmkvWithID("mmkv.default")

        @JvmStatic
        fun mmkvWithID(mmapID: String): MMKV {
            check(::context.isInitialized) { "You should Call MMKV.initialize() first." }
            return MMKV(mmapID)
        }
    }
}
