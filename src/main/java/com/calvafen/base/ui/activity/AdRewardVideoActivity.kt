/*
 * Runs a rewarded video ad and reports the reward back to the screen that started this one.
 * initData reads the reward code id from the app config and closes the screen if that id is empty.
 * Otherwise it gets the ad service by route, reads an optional "uuid" extra and requests runtime
 * permissions. The ad loads only inside the permission result, and from then on mIAdLoadCallback
 * decides what happens. A verified reward goes into the shared mDataIntent with RESULT_OK, and
 * failures, skips and closes finish the screen.
 */
package com.calvafen.base.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bytedance.applog.AppLog
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ExplainScope
import com.calvafen.base.R
import com.calvafen.base.ads.interfaces.IAdLoadCallback
import com.calvafen.base.ads.service.AdRewardVideoService
import com.calvafen.base.base.BaseModuleInit
import com.calvafen.base.entity.AdRewardInfo
import com.calvafen.base.utils.AppConfigInfoUtils
import com.calvafen.mvvmlazy.base.BaseViewModel
import com.calvafen.mvvmlazy.base.activity.BaseVmActivity
import com.calvafen.mvvmlazy.utils.common.KLog

@Route(path = "/ad/adRewardVideo")
/**
 * 激励视频广告Activity
 */
class AdRewardVideoActivity : BaseVmActivity<BaseViewModel?>() {
    /**
     * Resolved in initData and used only after that, by the permission result, the callbacks and
     * showRewardAd.
     */
    var mAdRewardVideoService: AdRewardVideoService? = null
    var adCodeId: String? = null
    private var TAG = "AdRewardVideoActivity"
    /**
     * Stays empty unless the launching intent carries a "uuid" extra, and it is passed to loadAd
     * as is.
     */
    var uuid = ""
    var appAdId:String = ""
    override fun initContentView(): Int {
        return R.layout.activity_ad_reward_video
    }

    override fun initVariableId(): Int {
        return 0
    }

    override fun initData() {
        super.initData()
        // A missing config object or a null id both reach the isEmpty check as null, so the screen
        // closes before any service or permission work.
        adCodeId = AppConfigInfoUtils.getInstance()?.appConfigInfo?.ad_reward_video_code_id
        if (TextUtils.isEmpty(adCodeId)) {
            showMessage("AD codeId cannot be null!")
            finish()
            return
        }
        ARouter.getInstance().inject(this)
        // The route must resolve to an AdRewardVideoService, because the non-null cast throws
        // otherwise.
        mAdRewardVideoService = ARouter.getInstance().build("/ad/RewardVideoService").navigation() as AdRewardVideoService
        val bundle = getIntent().extras
        if(bundle != null && bundle.containsKey("uuid")){
            uuid = bundle.getString("uuid","")
        }
        checkPermissions()
    }

    private fun checkPermissions() {
        val permissions: MutableList<String> = ArrayList()
        permissions.add(Manifest.permission.READ_PHONE_STATE)
        permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
        // From API 33 (TIRAMISU) the granular media permissions replace the old external storage
        // pair, so exactly five permissions are requested on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES)
            permissions.add(Manifest.permission.READ_MEDIA_AUDIO)
            permissions.add(Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        PermissionX.init(mContext as FragmentActivity)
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
                    // A denial only shows a message and does not stop the flow, so the ad below
                    // loads whether or not every permission was granted.
                    showMessage("您拒绝了如下权限: $deniedList,部分功能将受影响")
                }
                KLog.d("uudi:$uuid")
                mAdRewardVideoService!!.loadAd(mContext as Activity, adCodeId, uuid, mIAdLoadCallback)
            }
    }
    /**
     * Holds the result data, where onClick adds "AdClicked" and onRewardVerify adds
     * "AdRewardInfo". The same instance is what onRewardVerify passes to setResult.
     */
    private val mDataIntent = Intent()
    private val mIAdLoadCallback: IAdLoadCallback = object : IAdLoadCallback {
        override fun onAdLoadSuccess() {
            showRewardAd()
        }
        override fun onLoadFail(code: Int, message: String) {
            Log.d(TAG, "onLoadFail code:$code ~ message:$message")
            showMessage("加载失败,请稍后再试~")
            // The guard skips finish when the screen is already closing, because several callbacks
            // in this object can end the screen.
            if (!isFinishing) {
                finish()
            }
        }

        override fun onShow() {
            if (BaseModuleInit.isInitApplog) {
                //广告监测
                AppLog.onEventV3("grown_attribution_event_ad_show")
            }
        }

        // Completion alone does not close the screen; it stays open until onClosed, onSkipped or a
        // failure callback.
        override fun onComplete() {
        }

        override fun onClick() {
            mDataIntent.putExtra("AdClicked", true)
        }

        override fun onShowFail(errorCode: Int, message: String) {
            Log.d(TAG, "onShowFail code:$errorCode ~ message:$message")
            showMessage("加载失败,请稍后再试~")
            if (!isFinishing) {
                finish()
            }
        }

        override fun onRewardVerify(rewardAdInfo: AdRewardInfo) {
            Log.d(TAG, "onRewardVerify :$rewardAdInfo")
            mDataIntent.putExtra("AdRewardInfo", rewardAdInfo)
            // RESULT_OK is set only here, so a caller whose user skips, fails or closes before
            // verification gets the activity's default result.
            setResult(Activity.RESULT_OK,mDataIntent)
            if(mAdRewardVideoService != null){
                mAdRewardVideoService!!.printInfo()
            }
        }

        override fun onSkipped() {
            if (!isFinishing) {
                finish()
            }
        }

        // Closing reports the same event name as onShow when AppLog is initialised, and then ends
        // the screen.
        override fun onClosed() {
            if (BaseModuleInit.isInitApplog) {
                AppLog.onEventV3("grown_attribution_event_ad_show")
            }
            if (!isFinishing) {
                finish()
            }
        }

        override fun onError() {
            showMessage("加载失败,请稍后再试~")
            if (!isFinishing) {
                finish()
            }
        }
    }

    /**
     * Leaving the body empty without calling super makes Back do nothing, so only the ad callbacks
     * end this screen.
     */
    override fun onBackPressed() {
        // Back is ignored while the ad is running
    }

    private fun showRewardAd() {
        // A null service compares as not true, so it takes the error branch just like a service
        // that is not ready.
        if (mAdRewardVideoService?.isReady() == true) {
            mAdRewardVideoService!!.showAd()
        } else {
            showMessage("AD show error!")
            finish()
        }
    }
}
