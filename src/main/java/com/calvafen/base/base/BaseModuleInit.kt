/*
 * Sets up base-layer libraries as an androidx.startup initializer: create stores the application
 * context, initializes MMKV, logging, routing, the rich-text cache and crash reporting, then
 * starts ShareTrace only if the stored privacy consent flag is true. The companion registers
 * global SmartRefreshLayout header and footer creators when the class is initialized. It also
 * offers initApplog, which needs an Activity and records success in isInitApplog.
 */
package com.calvafen.base.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.startup.Initializer
import cn.net.shoot.sharetracesdk.ShareTrace
import com.alibaba.android.arouter.launcher.ARouter
import com.bytedance.applog.AppLog
import com.bytedance.applog.InitConfig
import com.calvafen.base.BuildConfig
import com.calvafen.base.utils.AppConfigInfoUtils
import com.calvafen.mvvmlazy.base.appContext
import com.calvafen.mvvmlazy.utils.common.KLog
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.mmkv.MMKV
import com.zzhoujay.richtext.RichText

class BaseModuleInit : Initializer<Unit> {

    companion object {
        /**
         * Set to true only when initApplog reaches AppLog.init; nothing here resets it to false.
         */
        var isInitApplog: Boolean = false

        /**
         * Runs once when the class is initialized, so layouts created after that use these
         * creators.
         */
        init {
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->//设置全局默认配置
                layout.setPrimaryColorsId(android.R.color.white, android.R.color.black)//全局设置主题颜色
                ClassicsHeader(context).setEnableLastTime(false)//指定为经典Header，默认是 贝塞尔雷达Header
            }
            //全局FooterView
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->//设置全局默认配置
                ClassicsFooter(context).setDrawableSize(20f)//设置图标尺寸
            }
        }

        fun initThirdPartyService(context: Context) {
            ShareTrace.init(context.applicationContext as Application)
        }

        fun initApplog(activity: Activity){
            val appLogId = AppConfigInfoUtils.getInstance()?.appConfigInfo?.applogId
            // TextUtils.isEmpty treats null as empty, so the !! below cannot throw once this check
            // passes.
            if (!TextUtils.isEmpty(appLogId)) {
                if (!BuildConfig.IS_INTERNAL && !BuildConfig.IS_SINGLE) {//仅外部版本使用applog
                    KLog.d("initApplog")
                    val config = InitConfig(appLogId!!, "jlgg")
                    config.uriConfig = 0
                    AppLog.setEncryptAndCompress(true)
                    config.setLogEnable(false)
                    config.isEnablePlay = true
                    config.setOaidEnabled(true)
                    config.isAutoStart = true
                    config.isAutoTrackEnabled = true
                    config.enableDeferredALink()
                    AppLog.init(activity.applicationContext, config, activity)
                    AppLog.setHeaderInfo("csj_attribution", 1)
                    isInitApplog = true
                }
            }
        }



    }

    override fun create(context: Context){
        appContext = context.applicationContext as Application
        MMKV.initialize(context)
        KLog.d("基础层初始化")
        KLog.init(true)
        ARouter.init(context.applicationContext as Application?)
        RichText.initCacheDir(context)
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false)

        //初始化第三方
        val hasAgreePrivacyAgreement = MMKV.defaultMMKV().decodeBool("enable_privacy_agreement",false)
        if(hasAgreePrivacyAgreement){
            initThirdPartyService(context)
        }
    }

    /**
     * Empty list: no other initializer has to run before this one.
     */
    override fun dependencies() = arrayListOf<Class<out Initializer<*>>>()
}
