/*
 * Drives the splash screen. Without ads it waits one second and then opens the home page. With ads
 * it resolves a splash ad service and stores the ad ids. Builds that are not internal also need a
 * stored privacy agreement before the ad loads. loadAd runs an anomaly check, then loads the ad
 * and shows it into splashContainer. Every load, show or error callback that fails goes straight
 * to the home page. Closing the ad goes through nextPage, which shares the canJump flag with
 * onResume and onPause. enterHomePage always finishes the splash screen after starting the next
 * one.
 */
package com.calvafen.home.ui.viewmodel

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.calvafen.base.BuildConfig
import com.calvafen.base.ads.interfaces.IAdLoadCallback
import com.calvafen.base.ads.service.AdSplashService
import com.calvafen.base.entity.AdRewardInfo
import com.calvafen.base.entity.AppConfigInfo
import com.calvafen.base.ui.activity.WebViewActivity
import com.calvafen.base.utils.AnomalyCheckUtils
import com.calvafen.base.utils.AppConfigInfoUtils
import com.calvafen.base.utils.TextBackClickUtils
import com.calvafen.home.R
import com.calvafen.home.ui.activity.HomeActivity
import com.calvafen.mvvmlazy.base.AppManager
import com.calvafen.mvvmlazy.base.BaseViewModel
import com.calvafen.mvvmlazy.base.appContext
import com.calvafen.mvvmlazy.utils.common.KLog
import com.tencent.mmkv.MMKV

class SplashViewModel : BaseViewModel() {
    /**
     * Read when the ad finishes loading and passed to showAd; cleared in onDestroy.
     */
    var splashContainer: ViewGroup? = null
    /**
     * Starts false and is set true by the first onResume. onPause clears it, so an ad close that
     * arrives while the screen is paused only arms it, and the next onResume makes the jump.
     */
    var canJump = false

    var mAdSplashService: AdSplashService? = null

    /**
     * Uses the creating thread's looper if it has one, otherwise the main looper, so the same
     * handler can both post enterRunnable and remove it later.
     */
    private val handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
    private val enterRunnable = Runnable { enterHomePage() }

    override fun initData() {
        super.initData()

        // 如果没有广告功能，直接进入首页
        if (!BuildConfig.HAS_AD) {
            // Without ads, the splash screen is held for one second and then enterRunnable runs,
            // unless the screen is destroyed first.
            handler.postDelayed(enterRunnable, 1000)
            return
        }

        // 获取 AdSplashService
        ARouter.getInstance().inject(this)
        // Resolved once here and reused by loadAd and by the callback that shows the ad once it
        // has loaded.
        mAdSplashService = ARouter.getInstance().build("/ad/SplashService").navigation() as AdSplashService
        // loadAd later reads the splash id back from this shared config, and an empty splash id
        // makes it skip the ad.
        AppConfigInfoUtils.getInstance()!!.setAppConfigInfo(AppConfigInfo(
            appContext.getString(R.string.ad_app_id), appContext.getString(R.string.ad_splash_id),
            appContext.getString(R.string.ad_banner_id),
            appContext.getString(R.string.ad_interstitial_id),
            appContext.getString(R.string.ad_reward_video_id)
        ))

        // Internal builds skip the privacy prompt. Other builds load the ad only once the
        // agreement flag is set, and only the dialog's confirm action sets it.
        if (BuildConfig.IS_INTERNAL) {
            loadAd()
        } else {
            if (!MMKV.defaultMMKV().decodeBool("enable_privacy_agreement", false)) {
                showPrivacyDailog()
            } else {
                loadAd()
            }
        }
    }

    fun showPrivacyDailog() {
        val content = appContext.getString(R.string.home_welcome_dialog)
        val str = SpannableStringBuilder()
        str.append(content)

        val dialog = XPopup.Builder(AppManager.getAppManager().currentActivity())
            .hasNavigationBar(false)
            .isDestroyOnDismiss(true)
            .asConfirm(
                "隐私权政策", str,
                "不同意", "同意",
                {
                    // The flag is saved before loading, so later launches go straight to loadAd.
                    MMKV.defaultMMKV().encode("enable_privacy_agreement", true)
                    loadAd()
                },
                { finish() }, false
            )
        dialog.show()
        // The content view is fetched after show(), then left-aligned and given a clickable span.
        val contentTextView = dialog.contentTextView
        contentTextView.gravity = Gravity.START
        // The span is added only when the marker is present. Its end index is the start plus 7,
        // the marker's length in characters, so the whole bracketed title becomes clickable.
        if (content.contains("《隐私权政策》")) {
            TextBackClickUtils.setBackClick(
                contentTextView, str, "#2D6BF5",
                content.indexOf("《隐私权政策》"),
                content.indexOf("《隐私权政策》") + 7
            ) { _, _ ->
                var url = appContext.getString(R.string.privacy_policy_url)
                // An empty resource falls back to a URL built from the game id string.
                if (TextUtils.isEmpty(url)) {
                    url = "https://www.company.example/privacy_policy/" + appContext.getString(R.string.game_id)
                }
                val bundle = Bundle()
                bundle.putString("title", "隐私权政策")
                bundle.putString("url", url)
                startActivity(WebViewActivity::class.java, bundle)
            }
        }
    }

    private fun enterHomePage() {
        if (BuildConfig.IS_INTERNAL) {
            startActivity(HomeActivity::class.java)
        } else {
            KLog.d("enterHomePage")
            ARouter.getInstance().build("/game/homePage").navigation()
        }
        // 销毁当前的启动页
        finish()
    }

    /**
     * 跳到首页
     */
    private fun nextPage() {
        KLog.d("nextPage: $canJump")
        if (canJump) {
            enterHomePage();
        }
        canJump = true;
    }

    /**
     * 加载广告
     */
    fun loadAd() {

        // A level 2 anomaly blocks the ad. Both buttons finish the screen, and neither back press
        // nor an outside tap can dismiss the dialog. A null result or any other level continues.
        val exceptionInfo = AnomalyCheckUtils.checkAnomaly(appContext)
        if (exceptionInfo != null && exceptionInfo.level == 2) {
            XPopup.Builder(AppManager.getAppManager().currentActivity())
                .hasNavigationBar(false)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asConfirm("温馨提示", exceptionInfo.message,
                    "退出游戏", "确认"
                    , { finish() }, { finish() }, true)
                .show()
            return
        }

        val appConfig = AppConfigInfoUtils.getInstance()?.appConfigInfo
        val posId = appConfig?.ad_splash_code_id
        // A missing service or an empty position id skips the ad and opens the home page at once.
        if (mAdSplashService == null || TextUtils.isEmpty(posId)) {
            enterHomePage()
            return
        }
        mAdSplashService!!.loadAd(
            AppManager.getAppManager().currentActivity()!!,
            posId,
            object : IAdLoadCallback {
                override fun onLoadFail(code: Int, message: String?) {
                    KLog.d("onLoadFail:$code~$message")
                    enterHomePage()
                }

                override fun onShow() {
                }

                override fun onShowFail(errorCode: Int, message: String?) {
                    KLog.d("onShowFail:$errorCode~$message")
                    enterHomePage()
                }

                override fun onSkipped() {
                }

                override fun onClick() {
                }

                override fun onComplete() {
                }

                override fun onClosed() {

                    KLog.d("onClosed")
                    nextPage()

                }

                override fun onAdLoadSuccess() {
                    mAdSplashService!!.showAd(splashContainer)
                }

                override fun onRewardVerify(rewardAdInfo: AdRewardInfo?) {
                    KLog.d("onRewardVerify:$rewardAdInfo")
                }

                override fun onError() {
                    KLog.d("onError")
                    enterHomePage()
                }
            })
    }

    /**
     * Example: the first resume sets canJump to true, and an ad closed while the screen is resumed
     * enters home through nextPage. If the user leaves during the ad, onPause clears the flag,
     * onClosed arms it, and this resume calls nextPage, which enters home.
     */
    override fun onResume() {
        super.onResume()
        KLog.d("onResume $canJump")
        if (canJump) {
            nextPage()
        }
        canJump = true
    }

    override fun onPause() {
        super.onPause()
        KLog.d("onPause $canJump")
        canJump = false
    }

    /**
     * Removing the pending runnable stops a destroyed splash screen from opening the home page
     * once the one-second delay ends.
     */
    override fun onDestroy() {
        handler.removeCallbacks(enterRunnable)
        splashContainer = null
        super.onDestroy()
    }

    private fun checkAnomaly() {
    }
}
