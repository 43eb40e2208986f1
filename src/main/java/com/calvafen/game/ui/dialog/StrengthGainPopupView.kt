/*
 * Shows a full-screen popup with a strength amount, a spinning light, an ad-gain button, a give-up
 * button and an optional banner. The constructor stores the hosting Activity and the amount.
 * onCreate binds the views, writes the amount and starts the rotation. After that, in builds with
 * ads only, it gets the banner service and requests a banner when the stored app config names a
 * banner code. A successful load lets the callback place the banner in its container.
 */
package com.calvafen.game.ui.dialog

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.impl.FullScreenPopupView
import com.calvafen.base.BuildConfig
import com.calvafen.base.ads.interfaces.IAdLoadCallback
import com.calvafen.base.ads.service.AdBannerService
import com.calvafen.base.entity.AdRewardInfo
import com.calvafen.base.entity.AppConfigInfo
import com.calvafen.game.R
import com.tencent.mmkv.MMKV

/**
 * @desc: strength gain
 */

class StrengthGainPopupView(context: Context, strength: Int) : FullScreenPopupView(context) {
    /**
     * Init overwrites this default 0 with the constructor argument before onCreate formats it.
     */
    var strength: Int? = 0
    var tvReward: TextView? = null
    var ivRewardLight: ImageView? = null
    var btnAdGain: Button? = null
    var btnGiveUp: Button? = null
    var bannerContainer: FrameLayout? = null
    var activity: Activity? = null

    //广告加载类
    var mAdBannerService: AdBannerService? = null

    /**
     * Only onAdLoadSuccess does anything: it shows the banner in bannerContainer, which is bound
     * before loadAd runs.
     */
    var mIAdLoadCallback: IAdLoadCallback = object : IAdLoadCallback {
        override fun onAdLoadSuccess() {
            mAdBannerService!!.showAd(bannerContainer)
        }

        override fun onComplete() {
        }

        override fun onShow() {
        }

        override fun onClick() {
        }

        override fun onClosed() {

        }

        override fun onLoadFail(code: Int, message: String) {
        }

        override fun onRewardVerify(rewardAdInfo: AdRewardInfo?) {

        }

        override fun onSkipped() {

        }

        override fun onError() {

        }

        override fun onShowFail(errorCode: Int, message: String) {

        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.game_dialog_strength_gain
    }

    override fun onCreate() {
        super.onCreate()
        ARouter.getInstance().inject(this)
        tvReward = findViewById(R.id.tv_reward)
        ivRewardLight = findViewById(R.id.iv_reward_light)
        btnAdGain = findViewById(R.id.btn_ad_gain)
        btnGiveUp = findViewById(R.id.btn_give_up)
        bannerContainer = findViewById(R.id.banner_container)
        // For example, a strength of 3 gives "+3".
        tvReward?.text = String.format("+%d", strength)
        // This starts before the HAS_AD check, so the light spins in builds without ads too. It
        // turns one full circle about its centre every 3000 ms, without end.
        val rotateAnimation: RotateAnimation = RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation.duration = 3000
        rotateAnimation.repeatCount = Animation.INFINITE
        ivRewardLight?.animation = rotateAnimation
        rotateAnimation.start()
        // When HAS_AD is false, onCreate returns here. That skips the banner lookup and the ad
        // request.
        if (!BuildConfig.HAS_AD) {
            return
        }
        // In builds without ads this stays null. The callback cannot run then, because no loadAd
        // call is made.
        mAdBannerService = ARouter.getInstance().build("/ad/BannerService")
                .navigation() as AdBannerService
        //加载广告，判断广告ID是否存在
        val jsonAppConfig = MMKV.defaultMMKV().decodeString("app_config")
        // A missing app_config string or an empty banner code means no banner request is made.
        jsonAppConfig?.let {
            val appConfigInfo = Gson().fromJson<AppConfigInfo>(jsonAppConfig, object : TypeToken<AppConfigInfo?>() {}.type)
            if (!TextUtils.isEmpty(appConfigInfo.ad_banner_code_id)) {
                mAdBannerService!!.loadAd(activity, appConfigInfo.ad_banner_code_id, mIAdLoadCallback)
            }
        }
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException.
     */
    init {
        this.activity = context as Activity
        this.strength = strength
    }

    override fun onShow() {
        super.onShow()
    }
}
