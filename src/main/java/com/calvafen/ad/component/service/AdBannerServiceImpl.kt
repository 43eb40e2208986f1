/*
 * Loads and shows one banner express ad through the mediated ad SDK, as the service behind the
 * route path below. loadAd stores the activity, code id and callback, then asks AdModuleInit to
 * start the SDK with the app id from the app config; only once that start succeeds is a banner
 * requested. A load that returns ads keeps the first one and sets loadSuccess, which showAd needs
 * before it attaches the ad's view. Click and render events from the shown ad go to the same
 * callback that was given to loadAd, and destroy releases the kept ad.
 */
package com.calvafen.ad.component.service

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.calvafen.ad.AdModuleInit
import com.calvafen.ad.utils.UIUtils
import com.calvafen.base.ads.interfaces.IAdInitCallback
import com.calvafen.base.ads.interfaces.IAdLoadCallback
import com.calvafen.base.ads.service.AdBannerService
import com.calvafen.base.utils.AppConfigInfoUtils
import com.calvafen.mvvmlazy.base.appContext
import com.calvafen.mvvmlazy.utils.common.KLog

@Route(path = "/ad/BannerService")
class AdBannerServiceImpl : AdBannerService {
    private var TAG = AdBannerServiceImpl::class.java.simpleName
    var activity: Activity? = null
    var callback: IAdLoadCallback? = null
    var context: Context? = null
    var bottomBanner: TTNativeExpressAd? = null
    var loadSuccess: Boolean = false
    var appAdId: String = ""
    var adCodeId: String = ""

    override fun init(context: Context) {
        this.context = context
    }

    override fun loadAd(activity: Activity, adCodeId: String, callback: IAdLoadCallback) {
        this.activity = activity
        this.adCodeId = adCodeId
        this.callback = callback
        // The !! throws a NullPointerException when the config, its info or ad_app_id is null, so
        // the SDK start is never attempted in that case.
        appAdId = AppConfigInfoUtils.getInstance()?.appConfigInfo?.ad_app_id!!
        // This callback runs at once if the SDK is already started, or later when a pending start
        // answers; a failed start is reported as a load failure.
        AdModuleInit.init(appContext, appAdId, object : IAdInitCallback {
            override fun onSuccess() {
                displayAd()
            }

            override fun onFail(code: Int, message: String?) {
                callback.onLoadFail(code, message)
            }
        })
    }

    /**
     * The image size is given as 320 by 150 dp and turned into pixels with the context stored by
     * init, and the SDK is asked for two ads.
     */
    private fun displayAd() {
        //设置广告参数
        val adSlot: AdSlot = AdSlot.Builder().setCodeId(adCodeId).setAdCount(2)
            .setImageAcceptedSize(UIUtils.dp2px(context, 320f), UIUtils.dp2px(context, 150f))//上传的模板大小参数，单位dp
            .build()

        //将广告参数设置到ad manager,创建adNative
        TTAdSdk.getAdManager().createAdNative(activity).loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                callback?.onLoadFail(code, message)
            }

            override fun onNativeExpressAdLoad(list: MutableList<TTNativeExpressAd>) {
                // With two ads returned, index 0 becomes the banner and index 1 is destroyed; any
                // earlier banner is destroyed first so only one stays alive. An empty list is
                // reported as a failure with code -1.
                if (list.size > 0) {
                    KLog.d("banner load success")
                    //选择第一个，释放上一个和多余的广告
                    bottomBanner?.destroy()
                    bottomBanner = list[0]
                    list.drop(1).forEach { it.destroy() }
                    loadSuccess = true
                    callback?.onAdLoadSuccess()
                } else {
                    KLog.d("banner load success, but list is null")
                    callback?.onLoadFail(-1, "banner load success, but list is null")
                }
            }


        })
    }

    override fun isReady(): Boolean {
        // destroy does not clear this flag, so showAd also checks that bottomBanner is not null.
        return loadSuccess
    }

    override fun showAd(viewContainer: ViewGroup) {
        if (null != bottomBanner && isReady()) {
            // The listener is set again on every showAd call; onShow is reported when rendering
            // succeeds rather than from onAdShow.
            bottomBanner?.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                override fun onAdClicked(view: View?, type: Int) {
                    callback?.onClick()
                }

                override fun onAdShow(view: View?, type: Int) {
                }

                override fun onRenderSuccess(view: View?, width: Float, height: Float) {
                    callback?.onShow()
                }

                override fun onRenderFail(view: View?, message: String?, code: Int) {
                    callback?.onShowFail(code, message)
                }
            })
            val mBannerView = bottomBanner?.getExpressAdView()
            if (mBannerView != null) {
                // Clearing the container first means repeated showAd calls leave only this banner
                // view in it.
                viewContainer.removeAllViews()
                viewContainer.addView(mBannerView)

            }
        }
    }

    override fun onPause() {

    }

    override fun onResume() {

    }

    override fun destroy() {
        // After this, showAd does nothing until a new load succeeds.
        bottomBanner?.destroy()
        bottomBanner = null
    }

    override fun printInfo() {
    }
}
