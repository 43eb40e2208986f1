/*
 * Shows on the application context, so appContext must be set first; a null message shows an empty
 * toast.
 */
package com.calvafen.mvvmlazy.utils.common

import android.widget.Toast
import com.calvafen.mvvmlazy.base.appContext

object ToastUtils {
    fun showShort(message: String?) {
        Toast.makeText(appContext, message ?: "", Toast.LENGTH_SHORT).show()
    }
}
