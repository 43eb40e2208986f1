/*
 * Supplies one device identifier per process and keeps it in memory after the first lookup. It
 * asks DeviceIdUtils first, then reads a value saved in MMKV, and generates and saves a random
 * 40-character ID only if both are empty. getInstance lazily creates the one shared object with
 * double-checked locking.
 */
package com.calvafen.base.utils

import android.text.TextUtils
import com.calvafen.mvvmlazy.base.appContext
import com.calvafen.mvvmlazy.utils.common.DeviceIdUtils
import com.tencent.mmkv.MMKV
import kotlin.random.Random

/**
 * 获取唯一标识的工具类
 *
 */
class MyDeviceIdUtils {
    private val SHARED_NAME = "dinfo"
    var kv: MMKV =
        MMKV.mmkvWithID("d_info")

    var dId: String = ""

    companion object {
        @Volatile
        private var instance: MyDeviceIdUtils? = null
        fun getInstance(): MyDeviceIdUtils? {
            if (instance == null) {
                synchronized(MyDeviceIdUtils::class.java) {
                    if (instance == null) {
                        instance = MyDeviceIdUtils()
                    }
                }
            }
            return instance
        }
    }

    fun getDeviceId(): String {
        // A non-empty dId returns at once, so later calls skip all lookups.
        if (!TextUtils.isEmpty(dId)) {
            return dId
        }

        // Any exception is printed and swallowed, which leaves dId empty so the fallbacks run.
        try {
            dId = DeviceIdUtils.getDeviceId(appContext)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (TextUtils.isEmpty(dId)) {
            //从缓存中取
            dId = kv.decodeString("d_id", "")!!
            if (TextUtils.isEmpty(dId)) {
                dId = generateRandomString(40)
                // Saving under "d_id" lets later launches read this same value instead of
                // generating a new one.
                kv.encode("d_id", dId)
            }
        }
        return dId
    }

    fun generateRandomString(length: Int): String {
        val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".toCharArray()
        val sb = StringBuilder(length)
        for (i in 0 until length) {
            // Each character is drawn from 36 symbols, so a length of 40 gives 36^40 possible IDs.
            sb.append(chars[Random.nextInt(chars.size)])
        }
        return sb.toString()
    }
}
