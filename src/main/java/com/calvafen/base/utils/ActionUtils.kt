package com.calvafen.base.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.util.Patterns
import com.calvafen.base.R
import com.calvafen.mvvmlazy.utils.common.ToastUtils

object ActionUtils {

    /**
     * copy
     */
    fun copyToClipboard(context: Context, text: String?) {
        // Null and empty text are both rejected with a toast, and nothing is copied.
        if (TextUtils.isEmpty(text)) {
            ToastUtils.showShort(context.getString(R.string.content_cannot_be_empty))
            return
        }
        // The clipboard service is looked up on the application context so the passed context is
        // not kept by the service.
        val clipboard = context.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Label", text)
        clipboard.setPrimaryClip(clip)
        ToastUtils.showShort(context.getString(R.string.copy_success))
    }

    /**
     * open Browser
     */
    fun openBrowser(context: Context, url: String?) {
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showShort(context.getString(R.string.url_cannot_be_empty))
            return
        }
        // The null check above guarantees url is non-empty here; text that fails the web URL
        // pattern gets a toast instead of an intent.
        if (!Patterns.WEB_URL.matcher(url!!).matches()) {
            ToastUtils.showShort("URL is invalid~")
            return
        }
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        // The pattern also accepts an address without a scheme, which no browser opens: it is
        // taken as http.
        intent.data = Uri.parse(if (Regex("^(?i)(https?|rtsp|ftp)://").containsMatchIn(url)) url else "http://$url")
        // Callers may pass the application context, which needs a new task to start an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

}
