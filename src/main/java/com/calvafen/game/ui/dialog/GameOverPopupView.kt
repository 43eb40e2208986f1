/*
 * Presents a full-screen game-over popup that shows the given score and, when ads are enabled, a
 * banner. onCreate looks up its views and fills in the score. Unless BuildConfig.HAS_AD is false,
 * it then gets the banner service from the router, reads the cached app config JSON from MMKV, and
 * requests a banner using the configured code id. The banner goes into bannerContainer only when
 * mIAdLoadCallback reports a successful load; every other callback does nothing.
 */
package com.calvafen.game.ui.dialog

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.widget.Button
import android.widget.FrameLayout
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
 * @describe: 游戏失败 弹窗
 */
class GameOverPopupView(
    context: Context,
    score: String,
) : FullScreenPopupView(context) {

    var score: String? = score
    var mAdBannerService: AdBannerService? = null
    var bannerContainer: FrameLayout? = null
    var tvScore: TextView? = null
    var btnGoHome: Button? = null
    var btnRestart: Button? = null
    /**
     * The unchecked cast throws ClassCastException when the popup is built with a context that is
     * not an Activity.
     */
    var activity: Activity? = context as Activity

    override fun getImplLayoutId(): Int = R.layout.game_dialog_game_over

    override fun onCreate() {
        super.onCreate()
        ARouter.getInstance().inject(this)
        tvScore = findViewById(R.id.tv_score)
        btnGoHome = findViewById(R.id.btn_go_home)
        btnRestart = findViewById(R.id.btn_restart)
        bannerContainer = findViewById(R.id.banner_container)

        tvScore?.text = score

        // When ads are off, the method returns here, so no ad service is fetched and the banner
        // container stays empty.
        if (!BuildConfig.HAS_AD) return
        val postcard = ARouter.getInstance().build("/ad/BannerService")
        // 通过ARouter获取Banner广告服务
        mAdBannerService = postcard.navigation() as AdBannerService


        //加载banner广告
        val json = MMKV.defaultMMKV().decodeString("app_config")
        // With no stored config, or with an empty or null banner id, no ad is requested.
        if (json != null) {
            val gson = Gson()
            val type = object : TypeToken<AppConfigInfo>() {}.type
            val info = gson.fromJson<AppConfigInfo>(json, type)
            val adBannerCodeId = info.ad_banner_code_id
            if (!TextUtils.isEmpty(adBannerCodeId)) {
                // mIAdLoadCallback is a property initializer, so it is assigned during
                // construction and is already set when onCreate passes it here, even though it is
                // declared further down.
                mAdBannerService!!.loadAd(activity, adBannerCodeId, mIAdLoadCallback)
            }
        }
    }

    //注册广告加载
    var mIAdLoadCallback: IAdLoadCallback = object : IAdLoadCallback {
        // Uses the same mAdBannerService that started the load, which onCreate assigned before
        // calling loadAd.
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
