/*
 * Stand-in for EasyProtectorLib (com.lahm.library, not served here): root, Xposed and multi-instance
 * checks made from what the device shows.
 */
package com.lahm.library

import android.content.Context
import java.io.File

fun interface VirtualCheckCallback {
    fun findSuspect()
}

object EasyProtectorLib {
    private val SU_PATHS = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sbin/su", "/vendor/bin/su")

    /** A su binary on the device. */
    @JvmStatic
    fun checkIsRoot(): Boolean = SU_PATHS.any { File(it).exists() }

    /** The Xposed bridge among the loaded classes. */
    @JvmStatic
    fun checkIsXposedExist(): Boolean = try {
        Class.forName("de.robv.android.xposed.XposedBridge")
        true
    } catch (e: ClassNotFoundException) {
        false
    }

    /** A file of this process mapped from another app's folder that holds this package again. */
    @JvmStatic
    fun checkIsRunningInVirtualApk(packageName: String, callback: VirtualCheckCallback?): Boolean {
        val maps = File("/proc/self/maps")
        val suspect = maps.canRead() && maps.readLines().any { line ->
            val path = line.substringAfter('/', "")
            path.split(packageName).size > 2
        }
        if (suspect) callback?.findSuspect()
        return suspect
    }
}

class VirtualApkCheckUtil private constructor() {
    /** The app's own data folder lies inside another app's folder. */
    fun checkByOriginApkPackageName(context: Context, callback: VirtualCheckCallback?): Boolean {
        val dataDir = context.filesDir.parentFile?.absolutePath ?: return false
        val suspect = dataDir.split(context.packageName).size > 2
        if (suspect) callback?.findSuspect()
        return suspect
    }

    companion object {
        private val instance = VirtualApkCheckUtil()

        @JvmStatic
        fun getSingleInstance(): VirtualApkCheckUtil = instance
    }
}
