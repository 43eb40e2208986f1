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
         * Process-wide state: sInit once a start has been asked for, sReady once it succeeded.
         * A failed start clears sInit, so the next init starts the SDK again.
         */
        private var sInit = false
        private var sReady = false
        private val sWaiting = ArrayList<IAdInitCallback>()
        fun init(context: Context, appId: String, callback: IAdInitCallback) {
            // A call starts the SDK unless a start is pending or done. Calls made while it is
            // pending wait for its answer; calls after it succeeded go straight to onSuccess.
            if (!sInit) {
                sInit = true
                sWaiting.add(callback)
                TTAdSdk.init(context, buildConfig(context, appId))
                TTAdSdk.start(object : TTAdSdk.Callback {
                    override fun success() {
                        sReady = true
                        sWaiting.toList().also { sWaiting.clear() }.forEach { it.onSuccess() }
                        KLog.i("success: " + TTAdSdk.isSdkReady())
                    }

                    override fun fail(code: Int, msg: String?) {
                        sInit = false
                        sWaiting.toList().also { sWaiting.clear() }.forEach { it.onFail(code, msg) }
                        KLog.i("fail:  code = $code msg = $msg")
                    }
                })
            } else if (!sReady) {
                sWaiting.add(callback)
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
