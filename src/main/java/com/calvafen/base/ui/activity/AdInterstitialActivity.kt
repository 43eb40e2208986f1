/*
 * Shows one interstitial ad and then closes. initData reads the interstitial code id from the app
 * config and finishes at once if it is empty. Otherwise it looks up the ad service through ARouter
 * and requests permissions. Loading starts whatever the permission outcome. A shared callback
 * shows the ad once it has loaded, and finishes the activity on close, load failure, error or show
 * failure.
 */
package com.calvafen.base.ui.activity

import android.Manifest
import android.os.Build
import android.text.TextUtils
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.permissionx.guolindev.PermissionX
import com.calvafen.base.R
import com.calvafen.base.ads.interfaces.IAdLoadCallback
import com.calvafen.base.ads.service.AdInterstitialService
import com.calvafen.base.entity.AdRewardInfo
import com.calvafen.base.utils.AppConfigInfoUtils
import com.calvafen.mvvmlazy.base.AppManager
import com.calvafen.mvvmlazy.base.BaseViewModel
import com.calvafen.mvvmlazy.base.activity.BaseVmActivity

/**
 *广告-插屏广告
 *
 */
class AdInterstitialActivity : BaseVmActivity<BaseViewModel>() {

    lateinit var uuid: String

    var adCodeId: String? = null
    var appAdId : String = ""

    var mAdInterstitialService: AdInterstitialService? = null

    override fun initContentView(): Int {
        return R.layout.activity_ad_interstitial
    }

    // 禁止返回键关闭广告页
    override fun onBackPressed() {
    }

    override fun initVariableId(): Int {
        return 0
    }

    private var TAG = "InterstitialActivity"
    override fun initData() {
        super.initData()

        val configInfo = AppConfigInfoUtils.getInstance()?.appConfigInfo
        adCodeId = configInfo?.ad_interstitial_code_id
        // TextUtils.isEmpty treats both null and an empty string as missing. The return stops the
        // service lookup and the permission request from running after finish().
        if (TextUtils.isEmpty(adCodeId)) {
            showMessage("AD codeId cannot be null!")
            finish()
            return
        }

        ARouter.getInstance().inject(this)
        // The route must resolve to an AdInterstitialService implementation, or the cast throws.
        // Until this line runs, the field is null.
        mAdInterstitialService =
            ARouter.getInstance().build("/ad/InterstitialService").navigation() as AdInterstitialService

        checkPermissions()
    }

    private fun checkPermissions() {
        val permissions: MutableList<String> = ArrayList()
        permissions.add(Manifest.permission.READ_PHONE_STATE)
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)

        //android版本>=13
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
            permissions.add(Manifest.permission.READ_MEDIA_AUDIO)
            permissions.add(Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        // The permission request is attached to the activity that AppManager reports as current,
        // cast to FragmentActivity.
        PermissionX.init((AppManager.getAppManager().currentActivity() as FragmentActivity))
            .permissions(permissions)
            .onExplainRequestReason { scope, deniedList ->
                val message = "需要您同意以下权限才能正常使用"
                scope.showRequestReasonDialog(deniedList, message, "确认", "取消")
            }
            .request { allGranted, grantedList, deniedList ->
                if (!allGranted) {
                    showMessage("您拒绝了如下权限: $deniedList,部分功能将受影响")
                }
                // Loading starts whether or not every permission was granted. A denial only
                // produces a message.
                mAdInterstitialService!!.loadAd(this, adCodeId, mIAdLoadCallback)
            }
    }

    private fun showInterstitialAd() {
        // Comparing with true also sends a null service to the failure branch.
        if (mAdInterstitialService?.isReady() == true) {
            mAdInterstitialService!!.showAd()
            mAdInterstitialService!!.printInfo()
        } else {
            showMessage("加载失败,请稍后再试~")
            finish()
        }
    }

    /**
     * One callback object drives the whole flow: a successful load triggers showing, and each
     * terminal event finishes the activity.
     */
    private val mIAdLoadCallback: IAdLoadCallback = object : IAdLoadCallback {
        override fun onShow() {

        }

        override fun onClick() {

        }

        override fun onClosed() {
            finish()
        }

        override fun onError() {
            Log.d(TAG, "onError")
            showMessage("加载失败,请稍后再试~")
            // Checking isFinishing prevents a second finish() call if another path has already
            // closed the page.
            if (!isFinishing) {
                finish()
            }
        }

        override fun onRewardVerify(rewardAdInfo: AdRewardInfo) {
        }

        override fun onAdLoadSuccess() {
            showInterstitialAd()
        }

        // Unlike onError, a load failure closes the page without a message and only logs the code
        // and message.
        override fun onLoadFail(code: Int, message: String) {
            Log.d(TAG, "onLoadFail code:$code ~ message:$message")
            finish()
        }

        override fun onSkipped() {

        }

        override fun onComplete() {}
        override fun onShowFail(errorCode: Int, message: String) {
            showMessage("加载失败,请稍后再试~")
            if (!isFinishing) {
                finish()
            }
        }
    }
}
