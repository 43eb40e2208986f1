/*
 * Stand-in for AndroidDeviceIMEIUtil (com.snail.antifake, not served here): the emulator check made
 * from the device's build fields.
 */
package com.snail.antifake.deviceid

import android.content.Context
import android.os.Build

object AndroidDeviceIMEIUtil {
    @JvmStatic
    fun isRunOnEmulator(context: Context?): Boolean =
        Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator") ||
                Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for") ||
                Build.HARDWARE == "goldfish" || Build.HARDWARE == "ranchu" || Build.PRODUCT.startsWith("sdk")
}
