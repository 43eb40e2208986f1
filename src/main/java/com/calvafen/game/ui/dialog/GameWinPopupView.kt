/*
 * Presents a full-screen win popup with a next-level or confirm button, an animated reward glow
 * and a banner ad. onCreate finds the views, labels the button by mode, gets the banner service
 * from the router and loads a banner when the MMKV app config holds a banner code id. onShow then
 * starts the looping animations. The banner is shown in bannerContainer only after
 * mIAdLoadCallback reports a successful load; its other callbacks are empty.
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
 * @describe: 游戏胜利 弹窗
 */
class GameWinPopupView(
    context: Context,
    val isRandomMode:Boolean
) : FullScreenPopupView(context) {

    var mAdBannerService: AdBannerService? = null
    var bannerContainer: FrameLayout? = null
    var btnNext: Button? = null
    var ivRewardLight: ImageView? = null
    var time: String? = null
    /**
     * The cast throws ClassCastException if the context passed in is not an Activity.
     */
    var activity: Activity? = context as Activity

    override fun getImplLayoutId(): Int = R.layout.game_dialog_win

    override fun onCreate() {
        super.onCreate()
        ARouter.getInstance().inject(this)
        btnNext = findViewById(R.id.btn_next)
        ivRewardLight = findViewById(R.id.iv_reward_light)
        bannerContainer = findViewById(R.id.banner_container)

        // In random mode the button reads "确认" (confirm); otherwise it reads "下一关" (next level).
        btnNext?.text = if (isRandomMode) "确认" else "下一关"

        // Unlike the game-over popup, there is no BuildConfig.HAS_AD check here, so the banner
        // service is always looked up.
        val postcard = ARouter.getInstance().build("/ad/BannerService")
        // 通过ARouter获取Banner广告服务
        mAdBannerService = postcard.navigation() as AdBannerService


        //加载banner广告
        val json = MMKV.defaultMMKV().decodeString("app_config")
        // A missing config, or an empty or null banner id, skips the ad request and leaves the
        // container empty.
        if (json != null) {
            val gson = Gson()
            val type = object : TypeToken<AppConfigInfo>() {}.type
            val info = gson.fromJson<AppConfigInfo>(json, type)
            val adBannerCodeId = info.ad_banner_code_id
            if (!TextUtils.isEmpty(adBannerCodeId)) {
                // The callback property was initialized during construction, so it is already
                // non-null at this point.
                mAdBannerService!!.loadAd(activity, adBannerCodeId, mIAdLoadCallback)
            }
        }
    }

    /**
     * The animations start on each show rather than in onCreate, so they begin once the popup is
     * visible.
     */
    override fun onShow() {
        super.onShow()
        //开启旋转动画
        val mRotateAnimation = RotateAnimation(0.0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        mRotateAnimation.duration = 3000L
        mRotateAnimation.repeatCount = Animation.INFINITE
        // The animation is attached to the view and then started, since assigning the animation
        // property alone does not start it.
        ivRewardLight?.animation = mRotateAnimation
        mRotateAnimation.start()

        //开始缩放动画
        val mScaleAnimation = ScaleAnimation(1.0f, 1.1f, 1.0f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        mScaleAnimation.duration = 500L
        mScaleAnimation.fillAfter = true
        mScaleAnimation.fillBefore = true
        mScaleAnimation.repeatMode = Animation.REVERSE
        mScaleAnimation.repeatCount = Animation.INFINITE
        btnNext?.startAnimation(mScaleAnimation)
        mScaleAnimation.start()

    }

    //注册广告加载
    var mIAdLoadCallback: IAdLoadCallback = object : IAdLoadCallback {
        // Shows the ad in the container found in onCreate, using the service that was assigned
        // before loadAd was called.
        override fun onAdLoadSuccess() {
            //广告加载成功后展示
            mAdBannerService!!.showAd(bannerContainer)
        }

        override fun onLoadFail(code: Int, message: String) {
        }

        override fun onClosed() {
        }

        override fun onError() {
        }

        override fun onShowFail(errorCode: Int, message: String) {
        }

        override fun onClick() {
        }

        override fun onShow() {}
        override fun onRewardVerify(rewardAdInfo: AdRewardInfo?) {}
        override fun onSkipped() {}
        override fun onComplete() {
        }
    }
}
