/*
 * Debug and info logs pass through one process-wide flag, which stays on until init is called. A
 * null message logs as the text "null".
 */
package com.calvafen.mvvmlazy.utils.common

import android.util.Log

/**
 * Logging that init(false) turns off.
 */
object KLog {
    private const val TAG = "KLog"
    private var enabled = true

    fun init(isLog: Boolean) {
        enabled = isLog
    }

    fun d(msg: String?) {
        if (enabled) Log.d(TAG, msg.toString())
    }

    fun d(tag: String, msg: Any?) {
        if (enabled) Log.d(tag, msg.toString())
    }

    fun i(msg: String?) {
        if (enabled) Log.i(TAG, msg.toString())
    }
}
