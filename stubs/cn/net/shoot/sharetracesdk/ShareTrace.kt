/*
 * Stand-in for the ShareTrace SDK (not served here; an install-attribution service, not rebuilt): it
 * keeps the application it is started with.
 */
package cn.net.shoot.sharetracesdk

import android.app.Application

object ShareTrace {
    var application: Application? = null
        private set

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }
}
