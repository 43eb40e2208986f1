/*
 * Loads and shows a full-screen video ad as an interstitial, reached through the route path below.
 * loadAd keeps the activity, code id and callback, then starts the SDK through AdModuleInit with
 * the app id from the app config and requests the ad only after that start succeeds. The slot asks
 * for a muted video with bid notification through the mediation options. The load callback stores
 * the ad and sets loadSuccess, and a later cached callback may replace the stored ad. showAd sends
 * show, completion, skip and close events to the load callback and plays the ad on the stored
 * activity.
 */
package com.calvafen.ad.component.service

import android.app.Activity
import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.calvafen.ad.AdModuleInit
import com.calvafen.base.ads.interfaces.IAdInitCallback
import com.calvafen.base.ads.interfaces.IAdLoadCallback
import com.calvafen.base.ads.service.AdInterstitialService
import com.calvafen.base.utils.AppConfigInfoUtils
import com.calvafen.mvvmlazy.base.appContext

@Route(path = "/ad/InterstitialService")
class AdInterstitialServiceImpl : AdInterstitialService {
    private var TAG = AdInterstitialServiceImpl::class.java.simpleName
    private var mInterstitialAd: TTFullScreenVideoAd? = null
    var activity: Activity? = null
    var callback: IAdLoadCallback? = null
    var context: Context? = null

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
        // The !! throws a NullPointerException when the config or its ad_app_id is null, before
        // any SDK start.
        appAdId = AppConfigInfoUtils.getInstance()?.appConfigInfo?.ad_app_id!!
        // Runs at once if the SDK is already started, or when a pending start answers; a failed
        // start becomes a load failure.
        AdModuleInit.init(appContext, appAdId, object : IAdInitCallback {
            override fun onSuccess() {
                displayAd()
            }

            override fun onFail(code: Int, message: String?) {
                callback.onLoadFail(code, message)
            }
        })
    }

    private fun displayAd() {
        //设置广告参数
        val adSlot: AdSlot = AdSlot.Builder().setCodeId(adCodeId)
            .setOrientation(1) //期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
            .setMediationAdSlot(
                MediationAdSlot
                    .Builder()
                    .setMuted(true) //true代表静音,false 代表非静音
                    .setVolume(0.7f)
                    .setBidNotify(true)
                    .build()
            ).build()
        TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
            //视频广告渲染模板、渲染缓存这个广告素材
            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                // The ad may be null here while loadSuccess still becomes true; the safe calls in
                // showAd then do nothing.
                mInterstitialAd = ad
                loadSuccess = true
                callback?.onAdLoadSuccess()
            }

            override fun onError(code: Int, message: String?) {
                callback?.onLoadFail(code, message)
            }

            override fun onFullScreenVideoCached() {
            }

            // Replaces the stored ad with the cached instance; the overload without an argument
            // leaves it unchanged.
            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                mInterstitialAd = ad
            }
        })
    }

    override fun isReady(): Boolean {
        // Stays true after destroy; showAd then does nothing because mInterstitialAd is null.
        return loadSuccess
    }

    override fun showAd() {
        if (isReady()) {
            // The listener is set before the ad is shown, so events from this showing reach the
            // callback.
            mInterstitialAd?.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

                // 广告显示
                override fun onAdShow() {
                    callback?.onShow()
                }

                //广告视频播放完成、只针对视频有效
                override fun onVideoComplete() {
                    callback?.onComplete()
                }

                // 广告视频的下载条被点击
                override fun onAdVideoBarClick() {}

                //广告视频播放跳过
                override fun onSkippedVideo() {
                    callback?.onSkipped()
                }

                // 广告关闭
                override fun onAdClose() {
                    callback?.onClosed()
                }
            })
            // Plays on the activity stored by the most recent loadAd call.
            mInterstitialAd?.showFullScreenVideoAd(activity)
        }
    }

    override fun destroy() {
        // Only drops the reference; loadSuccess keeps its value until the next load.
        mInterstitialAd = null
    }

    override fun printInfo() {

    }
}
