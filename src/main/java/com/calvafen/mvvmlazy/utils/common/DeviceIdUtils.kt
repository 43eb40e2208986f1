package com.calvafen.mvvmlazy.utils.common

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

/**
 * getDeviceId turns the null that Settings.Secure.getString gives for an unset value into "".
 */
object DeviceIdUtils {
    /**
     * The system's Android id, "" when it has none.
     */
    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String =
        Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
