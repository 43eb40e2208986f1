/*
 * The new-task flag lets a context that is not an activity, such as the application, start the
 * settings page.
 */
package com.calvafen.mvvmlazy.utils.app

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object PackageUtils {
    /**
     * Opens the system's details page of the installed app.
     */
    fun startInstalledAppDetails(context: Context, packageName: String) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
