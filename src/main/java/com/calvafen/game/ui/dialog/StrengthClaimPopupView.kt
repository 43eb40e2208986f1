/*
 * Shows a full-screen popup with a strength amount, a spinning light behind it, a pulsing claim
 * button and an optional banner ad. The constructor stores the hosting Activity and the amount.
 * onCreate binds the views, writes the amount and requests a banner when the stored app config
 * names a banner code. It then starts both animations. When the banner loads, the callback places
 * it in the banner container.
 */
package com.calvafen.game.ui.dialog

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.impl.FullScreenPopupView
import com.calvafen.base.ads.interfaces.IAdLoadCallback
import com.calvafen.base.ads.service.AdBannerService
import com.calvafen.base.entity.AdRewardInfo
import com.calvafen.base.entity.AppConfigInfo
import com.calvafen.game.R
import com.tencent.mmkv.MMKV

/**
 * @desc: strength reward
 */

class StrengthClaimPopupView(context: Context, strength: Int) : FullScreenPopupView(context) {
    /**
     * The value passed to the constructor replaces this default 0 in init, so onCreate prints the
     * passed amount.
     */
    var strength: Int? = 0
    var tvReward: TextView? = null
    var btnReceive: Button? = null
    var ivRewardLight: ImageView? = null
    var bannerContainer: FrameLayout? = null
    var activity: Activity? = null

    //广告加载类
    var mAdBannerService: AdBannerService? = null

    /**
     * Only onAdLoadSuccess acts. It shows the banner in bannerContainer, which onCreate binds
     * before calling loadAd, so the container is already set.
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
        return R.layout.game_dialog_strength_claim
    }

    override fun onCreate() {
        super.onCreate()
        ARouter.getInstance().inject(this)
        tvReward = findViewById(R.id.tv_reward)
        ivRewardLight = findViewById(R.id.iv_reward_light)
        btnReceive = findViewById(R.id.btn_claim)
        bannerContainer = findViewById(R.id.banner_container)
        // A strength of 5 is shown as "+5".
        tvReward?.text = String.format("+%d", strength)
        // The service is assigned before loadAd, so showAd in the callback finds a non-null
        // service.
        mAdBannerService = ARouter.getInstance().build("/ad/BannerService")
                .navigation() as AdBannerService
        //加载广告，判断广告ID是否存在
        val jsonAppConfig = MMKV.defaultMMKV().decodeString("app_config")
        // If no app_config string is stored, no banner is requested.
        jsonAppConfig?.let {
            val appConfigInfo = Gson().fromJson<AppConfigInfo>(jsonAppConfig, object : TypeToken<AppConfigInfo?>() {}.type)
            if (!TextUtils.isEmpty(appConfigInfo.ad_banner_code_id)) {
                mAdBannerService!!.loadAd(activity, appConfigInfo.ad_banner_code_id, mIAdLoadCallback)
            }
        }
        // Turns the light one full circle around its own centre every 3000 ms, repeating without
        // end.
        val rotateAnimation: RotateAnimation = RotateAnimation(
                0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        )
        rotateAnimation.duration = 3000
        rotateAnimation.repeatCount = Animation.INFINITE
        ivRewardLight?.animation = rotateAnimation
        rotateAnimation.start()
        // Grows the button from 100% to 110% around its centre in 500 ms. REVERSE then shrinks it
        // back, so one pulse lasts 1000 ms.
        val shakeAnimation = ScaleAnimation(
                1.0f, 1.1f, 1.0f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        )
        shakeAnimation.duration = 500
        //保持执行后的状态
        shakeAnimation.fillAfter = true
        shakeAnimation.fillBefore = true
        //循环方式
        shakeAnimation.repeatMode = Animation.REVERSE
        //执行次数
        shakeAnimation.repeatCount = Animation.INFINITE
        btnReceive?.startAnimation(shakeAnimation)
        shakeAnimation.start()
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
