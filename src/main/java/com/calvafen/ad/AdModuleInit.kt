package com.calvafen.ad

import android.content.Context

import androidx.startup.Initializer

import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.calvafen.base.ads.interfaces.IAdInitCallback
import com.calvafen.base.base.BaseModuleInit
import com.calvafen.mvvmlazy.utils.common.KLog

class AdModuleInit : Initializer<Unit> {

    companion object {
        /**
         * Process-wide flag; set once init and start have been called, before start reports back.
         * It never returns to false, even when start fails.
         */
        private var sInit = false
        fun init(context: Context, appId: String, callback: IAdInitCallback) {
            // Only the first call starts the SDK. Later calls go straight to onSuccess, even while
            // the first start is pending or after it failed.
            if (!sInit) {
                TTAdSdk.init(context, buildConfig(context, appId))
                TTAdSdk.start(object : TTAdSdk.Callback {
                    override fun success() {
                        callback.onSuccess()
                        KLog.i("success: " + TTAdSdk.isSdkReady())
                    }

                    override fun fail(code: Int, msg: String?) {
                        callback.onFail(code, msg)
                        KLog.i("fail:  code = $code msg = $msg")
                    }
                })
                sInit = true
            } else {
                callback.onSuccess()
            }
        }

        private fun buildConfig(context: Context, appId: String): TTAdConfig {
            return TTAdConfig.Builder()
                .appId(appId)
                .appName(context.getString(R.string.public_app_name))
                .useMediation(true)
                .supportMultiProcess(true)
                .build()
        }

    }

    override fun create(context: Context) {
        KLog.d("GroMore AdModuleInit")

    }

    /**
     * Runs after BaseModuleInit under androidx.startup; create itself only logs, and the SDK
     * starts lazily from init.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return mutableListOf(BaseModuleInit::class.java)
    }

}
