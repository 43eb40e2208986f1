/*
 * Shows a splash ad inside the layout's splash_container view and closes once the ad is done or
 * fails. initData reads the splash code id from the app config and closes at once if it is empty.
 * Otherwise it finds the container and the service by route, then requests permissions. The load
 * happens in the permission result whatever was granted, and a successful load leads to
 * showSplashAd. Of the callbacks, only load failure, show failure, close and error act, and each
 * of them finishes the screen.
 */
package com.calvafen.base.ui.activity

import android.Manifest
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.calvafen.base.R
import com.calvafen.base.ads.interfaces.IAdLoadCallback
import com.calvafen.base.ads.service.AdSplashService
import com.calvafen.base.entity.AdRewardInfo
import com.calvafen.base.utils.AppConfigInfoUtils
import com.calvafen.mvvmlazy.base.AppManager
import com.calvafen.mvvmlazy.base.BaseViewModel
import com.calvafen.mvvmlazy.base.activity.BaseVmActivity

@Route(path = "/ad/adSplash")
/**
 * 开屏广告Activity
 */
class AdSplashActivity : BaseVmActivity<BaseViewModel?>() {
    var mAdSplashService: AdSplashService? = null

    var adCodeId: String? = null

    private var TAG = "AdSplashActivity"

    lateinit var uuid: String

    var appAdId:String = ""

    /**
     * Filled in initData before the load starts; showSplashAd renders the ad into it.
     */
    var splashContainer : ViewGroup? = null

    override fun initContentView(): Int {
        return R.layout.activity_ad_splash
    }

    override fun initVariableId(): Int {
        return 0
    }
    override fun initData() {
        super.initData()
        adCodeId = AppConfigInfoUtils.getInstance()?.appConfigInfo?.ad_splash_code_id
        // An absent config or a null id both count as empty here, so no service lookup or
        // permission request happens.
        if (TextUtils.isEmpty(adCodeId)) {
            showMessage("AD codeId cannot be null!")
            finish()
            return
        }

        ARouter.getInstance().inject(this)

        // Looked up before the load starts, so the container is set by the time onAdLoadSuccess
        // reaches showSplashAd.
        splashContainer = findViewById(R.id.splash_container)

        // The route must return an AdSplashService, otherwise the non-null cast throws.
        mAdSplashService = ARouter.getInstance().build("/ad/SplashService").navigation() as AdSplashService

        checkPermissions()
    }

    private fun checkPermissions() {
        val permissions: MutableList<String> = ArrayList()
        permissions.add(Manifest.permission.READ_PHONE_STATE)
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
            permissions.add(Manifest.permission.READ_MEDIA_AUDIO)
            permissions.add(Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        // PermissionX is bound to whatever AppManager reports as the current activity, which must
        // be a FragmentActivity for the cast to succeed.
        PermissionX.init(AppManager.getAppManager().currentActivity() as FragmentActivity)
            .permissions(permissions)
            .onExplainRequestReason { scope: ExplainScope, deniedList: List<String> ->
                scope.showRequestReasonDialog(
                    deniedList,
                    "需要您同意以下权限才能正常使用",
                    "确认",
                    "取消"
                )
            }
            .request { allGranted: Boolean, grantedList: List<String>, deniedList: List<String> ->
                if (!allGranted) {
                    showMessage("您拒绝了如下权限: $deniedList,部分功能将受影响")
                }
                // This runs after the permission result whether or not everything was granted; a
                // denial only adds the message above.
                mAdSplashService!!.loadAd(this, adCodeId, mIAdLoadCallback)
            }
    }
    private val mIAdLoadCallback: IAdLoadCallback = object : IAdLoadCallback {
        override fun onAdLoadSuccess() {
            showSplashAd()
        }
        // The raw error code and message are shown to the user as well as logged before the screen
        // closes.
        override fun onLoadFail(code: Int, message: String) {
            Log.d(TAG, "onLoadFail code:$code ~ message:$message")
            showMessage("onLoadFail code:$code ~ message:$message")
            finish()
        }

        // Show, complete, click, reward and skip events are ignored, so the splash stays until
        // onClosed, onShowFail or onError.
        override fun onShow() {
        }

        override fun onComplete() {
        }

        override fun onClick() {
        }

        override fun onShowFail(errorCode: Int, message: String) {
            Log.d(TAG, "onShowFail code:$errorCode ~ message:$message")
            if (!isFinishing) {
                finish()
            }
        }
        override fun onRewardVerify(rewardAdInfo: AdRewardInfo) {
        }

        override fun onSkipped() {
        }

        override fun onClosed() {
            finish()
        }
        override fun onError() {
            Log.d(TAG, "onError")
            finish()
        }
    }

    /**
     * Back is swallowed by not calling super, so the ad callbacks alone decide when the splash
     * ends.
     */
    override fun onBackPressed() {
        // Back is ignored while the splash ad is running
    }

    private fun showSplashAd() {
        // A null service fails this check the same way a service that is not ready does, and the
        // screen closes with a message.
        if (mAdSplashService?.isReady() == true) {
            mAdSplashService!!.showAd(splashContainer)
            // printInfo is called right after showAd, and only on the branch where the ad was
            // shown.
            mAdSplashService!!.printInfo()
        } else {
            showMessage("AD show error!")
            finish()
        }
    }
}
