/*
 * Loads a splash ad through TTAdSdk, places its view in a container the caller supplies, and
 * forwards events to an IAdLoadCallback. loadAd clears the ready flag, stores the activity, code
 * id and callback, and initializes the ad module. Only on success does displayAd request a splash
 * sized to the screen. The ad becomes ready only when it renders: that callback stores it and sets
 * loadSuccess, which showAd checks before attaching listeners and inserting the view.
 */
package com.calvafen.ad.component.service

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.calvafen.ad.AdModuleInit
import com.calvafen.ad.utils.UIUtils
import com.calvafen.base.ads.interfaces.IAdInitCallback
import com.calvafen.base.ads.interfaces.IAdLoadCallback
import com.calvafen.base.ads.service.AdSplashService
import com.calvafen.base.utils.AppConfigInfoUtils
import com.calvafen.mvvmlazy.base.appContext
import com.calvafen.mvvmlazy.utils.display.ScreenUtils

@Route(path = "/ad/SplashService")
class AdSplashServiceImpl : AdSplashService {
    private var TAG="AdSplashServiceImpl"

    var context: Context? = null
    private var mSplashAd: CSJSplashAd? = null
    var activity: Activity? = null
    var callback: IAdLoadCallback? = null


    var appAdId = "";
    var adCodeId = ""

    override fun init(context: Context?) {
        this.context = context
    }

    override fun loadAd(activity: Activity, adCodeId: String, callback: IAdLoadCallback) {
        this.activity= activity;
        this.adCodeId=adCodeId;
        this.callback = callback;
        // Cleared first so that isReady stays false during a reload until a new render succeeds.
        loadSuccess = false

        // The !! throws NullPointerException when the config instance, its info or ad_app_id is
        // null.
        appAdId = AppConfigInfoUtils.getInstance()?.appConfigInfo?.ad_app_id!!;

        AdModuleInit.init(appContext, appAdId, object : IAdInitCallback {
            override fun onSuccess() {
                displayAd();
            }

            override fun onFail(code: Int, message: String?) {
                callback.onLoadFail(code, message)
            }
        })
    }

    var loadSuccess = false;
    private fun displayAd() {
        //开始加载开屏广告
        val adSlot =
            AdSlot.Builder() //广告位id
                .setCodeId(adCodeId) //图片尺寸为屏幕宽高
                .setImageAcceptedSize(
                    ScreenUtils.getWidth(appContext),
                    ScreenUtils.getHeight(appContext)
                ).build()
        val adNativeLoader = TTAdSdk.getAdManager().createAdNative(activity); //加载开屏广告
        // The safe call means that if no loader is returned, nothing is requested and no callback
        // fires; 3500 is the timeout passed to the SDK.
        adNativeLoader?.loadSplashAd(
            adSlot,
            object : TTAdNative.CSJSplashAdListener {
                // Load success is ignored; readiness waits for the render callback.
                override fun onSplashLoadSuccess(ad: CSJSplashAd) {

                }

                override fun onSplashLoadFail(error: CSJAdError) {
                    callback?.onLoadFail(error.code, error.msg);
                }

                override fun onSplashRenderSuccess(ad: CSJSplashAd) {
                    mSplashAd = ad
                    loadSuccess = true
                    callback?.onAdLoadSuccess()
                }

                // A render failure is reported as a show failure rather than a load failure, and
                // loadSuccess stays false.
                override fun onSplashRenderFail(ad: CSJSplashAd, error: CSJAdError) {
                    callback?.onShowFail(error.code, error.msg);
                }
            },
            3500
        );
    }

    override fun isReady(): Boolean {
        return loadSuccess;
    }

    /**
     * Does nothing when not ready, so no view is added and no callback fires.
     */
    override fun showAd(splashContainer: ViewGroup){
        if(isReady()){
            mSplashAd?.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                override fun onSplashAdShow(ad: CSJSplashAd?) {
                    callback?.onShow();
                }

                override fun onSplashAdClick(ad: CSJSplashAd?) {
                    callback?.onClick();
                }

                override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
                    callback?.onClosed();
                }
            })

            val splashView: View? = mSplashAd?.splashView
            // An Android View can have only one parent, so it is detached first; otherwise addView
            // would throw IllegalStateException if it was already attached.
            UIUtils.removeFromParent(splashView)
            // Empties the container so that the splash is its only child.
            splashContainer.removeAllViews()
            splashContainer.addView(splashView)

        }
    }

    /**
     * Drops the reference and clears loadSuccess, so a later showAd adds nothing.
     */
    override fun destroy() {
        // 释放开屏广告引用
        mSplashAd=null
        loadSuccess = false
    }

    /**
     * Left empty; splash ads log no eCPM data.
     */
    override fun printInfo() {

    }
}
