/*
 * Display size in pixels from the context's resources, as the current configuration reports it.
 */
package com.calvafen.mvvmlazy.utils.display

import android.content.Context

object ScreenUtils {
    fun getWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun getHeight(context: Context): Int = context.resources.displayMetrics.heightPixels
}
