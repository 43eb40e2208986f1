/*
 * Stand-in for AppLog (com.bytedance.applog, not served here; an analytics service, not rebuilt): it
 * keeps its config, header and the events it is given, where a test can read them back.
 */
package com.bytedance.applog

import android.app.Activity
import android.content.Context

class InitConfig(val aid: String, val channel: String) {
    var uriConfig = 0
    var isEnablePlay = false
    var isAutoStart = false
    var isAutoTrackEnabled = false
    var logOn = false
    var oaidOn = false
    var deferredALinkOn = false

    fun setLogEnable(enable: Boolean) {
        logOn = enable
    }

    fun setOaidEnabled(enable: Boolean) {
        oaidOn = enable
    }

    fun enableDeferredALink() {
        deferredALinkOn = true
    }
}

object AppLog {
    var config: InitConfig? = null
        private set
    var encryptAndCompress = false
        private set
    val headers = HashMap<String, Any?>()
    val events = ArrayList<String>()

    fun setEncryptAndCompress(enable: Boolean) {
        encryptAndCompress = enable
    }

    /**
     * Only the config is kept; unlike AppLog, nothing is started or sent.
     */
    fun init(context: Context, config: InitConfig, activity: Activity?) {
        this.config = config
    }

    fun setHeaderInfo(key: String, value: Any?) {
        headers[key] = value
    }

    fun onEventV3(event: String) {
        events.add(event)
    }
}
