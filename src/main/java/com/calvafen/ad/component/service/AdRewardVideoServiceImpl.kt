/*
 * Loads and shows a rewarded video through TTAdSdk with mediation, and reports each stage to the
 * IAdLoadCallback that loadAd receives. loadAd stores the activity, code id, order uuid and
 * callback, then initializes the ad module. Only after init succeeds does displayAd build the slot
 * and request the video. The loaded ad and the loadSuccess flag are shared state: showAd does
 * nothing until the flag is set, then attaches a listener that forwards show, click, close,
 * complete, error, skip and reward events. printInfo and destroy act only on the mediation manager
 * of the stored ad.
 */
package com.calvafen.ad.component.service

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.calvafen.ad.AdModuleInit
import com.calvafen.ad.R
import com.calvafen.base.ads.interfaces.IAdInitCallback
import com.calvafen.base.ads.interfaces.IAdLoadCallback
import com.calvafen.base.ads.service.AdRewardVideoService
import com.calvafen.base.entity.AdRewardInfo
import com.calvafen.base.utils.AppConfigInfoUtils
import com.calvafen.base.utils.UserInfoUtils
import com.calvafen.mvvmlazy.base.appContext
import com.calvafen.mvvmlazy.utils.common.KLog
import org.json.JSONObject

/**
 * Registered with ARouter under this path, so callers reach it as an AdRewardVideoService by path.
 */
@Route(path = "/ad/RewardVideoService")
class AdRewardVideoServiceImpl : AdRewardVideoService {
    private var TAG = "AdRewardVideoServiceImpl"

    var context: Context? = null
    /**
     * Written by both the load and the cached callbacks; it is the instance that showAd, printInfo
     * and destroy act on.
     */
    private var mRewardVideoAd: TTRewardVideoAd? = null
    private var ecpmInfo: MediationAdEcpmInfo? = null
    var activity: Activity? = null
    var callback: IAdLoadCallback? = null


    /**
     * These three are filled by loadAd and read later by displayAd and the reward callback, so
     * loadAd must run before either of them.
     */
    var appAdId = "";
    var adCodeId = "";
    var uuid = "";

    override fun init(context: Context?) {
        this.context = context
    }

    /**
     * A load ends in onLoadFail, from init failure or an SDK error, or in onAdLoadSuccess;
     * show-time events come only after showAd.
     */
    override fun loadAd(activity: Activity, adCodeId: String, uuid: String, callback: IAdLoadCallback) {
        this.activity = activity;
        this.adCodeId = adCodeId;
        this.uuid = uuid;
        this.callback = callback;

        // The !! throws NullPointerException when the config instance, its info or ad_app_id is
        // null, before any callback is invoked.
        appAdId = AppConfigInfoUtils.getInstance()?.appConfigInfo?.ad_app_id!!;
        // displayAd runs only from onSuccess, so no ad request is made unless module init reports
        // success.
        AdModuleInit.init(appContext, appAdId, object : IAdInitCallback {
            override fun onSuccess() {
                displayAd();
            }

            override fun onFail(code: Int, message: String?) {
                callback.onLoadFail(code, message)
            }
        })
    }



    private fun displayAd() {
        // GroMore透传参数
        val userExtraData = JSONObject()
        // The same uuid later becomes AdRewardInfo.orderId, so the passthrough data and the reward
        // carry the same order value.
        userExtraData.put("orderNo", uuid)
        userExtraData.put("gameId", appContext.getString(R.string.game_id))
        val adSlot =
            AdSlot.Builder() //广告位id
                .setCodeId(adCodeId)
                .setUserID("${UserInfoUtils.getInstance()?.getUserInfo()?.id}") //用户id
                .setOrientation(1) //激励视频的方向（竖屏）
                .setMediationAdSlot(
                    MediationAdSlot.Builder()
                        .setExtraObject("pangle", "pangleRewardCustomData")
                        .setExtraObject("gdt", "gdtRewardCustomData")
                        .setExtraObject("baidu", "baiduRewardCustomData")
                        .setExtraObject("gromoreExtra", userExtraData.toString()) //gromore透传
                        .build()
                )
                .build()
        TTAdSdk.getAdManager().createAdNative(activity).loadRewardVideoAd(adSlot,
            object : TTAdNative.RewardVideoAdListener {
                override fun onError(code: Int, message: String) {
                    callback?.onLoadFail(code, message)
                }

                // loadSuccess is set here on load, without waiting for the cached callback.
                override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                    mRewardVideoAd = ad
                    loadSuccess = true
                    callback?.onAdLoadSuccess()
                }

                override fun onRewardVideoCached() {

                }

                // Replaces the stored ad with the cached instance; loadSuccess was already set on
                // load.
                override fun onRewardVideoCached(ad: TTRewardVideoAd) {
                    mRewardVideoAd = ad
                }
            })
    }

    var loadSuccess = false

    /**
     * Reports only the flag; mRewardVideoAd itself is not checked.
     */
    override fun isReady(): Boolean {
        return loadSuccess
    }

    /**
     * When not ready this returns silently and no callback fires.
     */
    override fun showAd() {
        if (isReady()) {
            mRewardVideoAd?.setRewardAdInteractionListener(object :
                TTRewardVideoAd.RewardAdInteractionListener {
                override fun onAdShow() {
                    callback?.onShow()
                }

                override fun onAdVideoBarClick() {
                    callback?.onClick()
                }

                override fun onAdClose() {
                    callback?.onClosed()
                }

                override fun onVideoComplete() {
                    callback?.onComplete()
                }

                override fun onVideoError() {
                    // Playback errors carry no SDK code, so a fixed -1 is reported.
                    callback?.onShowFail(-1, "reward onVideoErro")
                }

                override fun onRewardArrived(
                    isRewardValid: Boolean,
                    rewardType: Int,
                    extraInfo: Bundle?
                ) {
                    KLog.d("onRewardArrived isRewardValid:$isRewardValid rewardType:$rewardType");
                    // Only isRewardValid and the stored uuid reach the caller; rewardType and
                    // extraInfo are only logged.
                    val rewardInfo = AdRewardInfo();
                    rewardInfo.rewardVerify = isRewardValid;
                    rewardInfo.orderId = uuid;

                    if (extraInfo != null) {
                        val keys = extraInfo.keySet();
                        for (key in keys) {
                            KLog.d("extraInfo key:$key value2:${extraInfo.get(key)}");
                        }
                        KLog.d("onRewardArrived :${rewardInfo}");
                    }
                    // callback is non-null here because isReady needs a completed load, which only
                    // loadAd can start, and loadAd stores a non-null callback.
                    callback!!.onRewardVerify(rewardInfo);

                    KLog.d("onRewardArrived2 :${rewardInfo}");
                }

                // Left empty, so the reward reaches the caller only through onRewardArrived.
                override fun onRewardVerify(
                    rewardVerify: Boolean,
                    rewardAmount: Int,
                    rewardName: String,
                    errorCode: Int,
                    errorMsg: String
                ) {
                    //验证结果通知回调

                }

                override fun onSkippedVideo() {
                    callback?.onSkipped()
                }
            })
            mRewardVideoAd?.showRewardVideoAd(activity)
        }
    }

    /**
     * Logs nothing when there is no ad, no mediation manager or no show eCPM.
     */
    override fun printInfo() {
        if (mRewardVideoAd?.mediationManager != null) {
            val ecpmInfo = mRewardVideoAd?.mediationManager?.showEcpm
            if (ecpmInfo != null) {
                logEcpmInfo(ecpmInfo)
            }
        }
    }

    /**
     * Only the mediation manager is released. mRewardVideoAd and loadSuccess keep their values.
     */
    override fun destroy() {
        if (mRewardVideoAd?.mediationManager != null) {
            mRewardVideoAd?.mediationManager?.destroy()
        }
    }
    /**
     * Writes every eCPM field as one debug entry under TAG, one field per line.
     */
    fun logEcpmInfo(item: MediationAdEcpmInfo) {
        KLog.d(
            TAG,
            "EcpmInfo: \n" +
                    "SdkName: " + item.sdkName + ",\n" +
                    "CustomSdkName: " + item.customSdkName + ",\n" +
                    "SlotId: " + item.slotId + ",\n" +
                    "Ecpm: " + item.ecpm + ",\n" +
                    "ReqBiddingType: " + item.reqBiddingType + ",\n" +
                    "ErrorMsg: " + item.errorMsg + ",\n" +
                    "RequestId: " + item.requestId + ",\n" +
                    "RitType: " + item.ritType + ",\n" +
                    "AbTestId: " + item.abTestId + ",\n" +
                    "ScenarioId: " + item.scenarioId + ",\n" +
                    "SegmentId: " + item.segmentId + ",\n" +
                    "Channel: " + item.channel + ",\n" +
                    "SubChannel: " + item.subChannel + ",\n" +
                    "customData: " + item.customData
        )
    }
}
