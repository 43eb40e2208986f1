/*
 * Reads this app's own version code and version name from the package manager, returning 0 or an
 * empty string when the lookup throws.
 */
package com.calvafen.base.utils

import android.content.Context

object APKVersionInfoUtils {

    /**
     * get versionCode
     */
    fun getVersionCode(context: Context): Int {
        var versionCode = 0
        try {
            // Flags 0 requests no extra package data, and the int versionCode field is deprecated
            // in newer Android releases.
            versionCode = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return versionCode
    }

    /**
     * get versionName, or an empty string if it cannot be read
     */
    fun getVersionName(context: Context): String {
        var versionName = ""
        try {
            versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return versionName
    }
}
