/*
 * Stand-in for RichText (com.zzhoujay.richtext, not served here): it keeps the cache folder it is
 * given, where a test can read it back.
 */
package com.zzhoujay.richtext

import android.content.Context
import java.io.File

object RichText {
    var cacheDir: File? = null
        private set

    @JvmStatic
    fun initCacheDir(context: Context) {
        cacheDir = File(context.cacheDir, "richText").apply { mkdirs() }
    }
}
