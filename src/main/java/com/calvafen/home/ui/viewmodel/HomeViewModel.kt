/*
 * Shows home-screen ad earnings and asks for runtime permissions, and starts the rewarded-video
 * flow. On init it reads the total and today's reward from the stored user info. It zeroes today's
 * value when the stored day has passed, then publishes both values through LiveData. It then asks
 * the current activity for phone, location and media permissions. If any permission is denied, it
 * shows the denied list and offers a dialog that opens the system settings page for the app.
 * createAdOrder asks the repository for an order and opens the reward video screen with that order
 * number.
 */
package com.calvafen.home.ui.viewmodel

import android.Manifest
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.permissionx.guolindev.PermissionX
import com.calvafen.base.ads.service.AdSplashService
import com.calvafen.base.entity.source.publicRepository
import com.calvafen.base.ui.activity.AdRewardVideoActivity
import com.calvafen.base.ui.viewModel.request
import com.calvafen.base.utils.Constant
import com.calvafen.base.utils.UserInfoUtils
import com.calvafen.mvvmlazy.base.AppManager
import com.calvafen.mvvmlazy.base.BaseViewModel
import com.calvafen.mvvmlazy.base.appContext
import com.calvafen.mvvmlazy.utils.app.PackageUtils
import com.calvafen.mvvmlazy.utils.data.DateUtils

class HomeViewModel : BaseViewModel() {
    var mAdSplashService: AdSplashService? = null

    /**
     * Both start at 0.0 and hold that value until initData replaces them with the stored figures.
     */
    var totalAdReward = MutableLiveData<Double>(0.0)
    var todayAdReward = MutableLiveData<Double>(0.0)

    override fun initData() {
        super.initData()
        ARouter.getInstance().inject(this)
        totalAdReward.value = UserInfoUtils.getInstance()!!.getTotalAdReward()
        //记录的时间不在今天时，重置今日收益
        if (!DateUtils.isToday(UserInfoUtils.getInstance()!!.getTodayTime())) {
            UserInfoUtils.getInstance()!!.setTodayAdReward(0.0)
            // Storing the current time means later checks on the same day keep the amount earned
            // so far instead of zeroing it again.
            UserInfoUtils.getInstance()!!.setTodayTime(System.currentTimeMillis())
        }
        // This is read after the reset, so on a new day the published value is 0.0.
        todayAdReward.value = UserInfoUtils.getInstance()!!.getTodayAdReward()

        // The permission request runs only after both LiveData values are set.
        checkPermissions()
    }

    /**
     * 权限检查
     */
    private fun checkPermissions() {
        val permissionsList: MutableList<String> = ArrayList()
        permissionsList.add(Manifest.permission.READ_PHONE_STATE)
        permissionsList.add(Manifest.permission.ACCESS_FINE_LOCATION)
        // From API 33, the three per-media read permissions take the place of the external storage
        // pair, so the list has five entries on any version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionsList.add(Manifest.permission.READ_MEDIA_IMAGES)
            permissionsList.add(Manifest.permission.READ_MEDIA_AUDIO)
            permissionsList.add(Manifest.permission.READ_MEDIA_VIDEO)
        } else {
            permissionsList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        // PermissionX needs a FragmentActivity, so the current activity must be one for this cast
        // to succeed.
        PermissionX.init((AppManager.getAppManager().currentActivity() as FragmentActivity))
            .permissions(permissionsList)
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(
                    deniedList,
                    "需要您同意以下权限才能正常使用",
                    "确认",
                    "取消"
                )
            }
            .request { allGranted, grantedList, deniedList ->
                if (!allGranted) {
                    // The denied permission names come from the list's default string form.
                    showMessage("您拒绝了如下权限: $deniedList")
                    showGoAppDetailsDialog()
                }
            }


    }

    /**
     * 显示去设置页面弹窗
     */
    private fun showGoAppDetailsDialog() {
        // The dialog is built on whichever activity is current at the moment of denial.
        XPopup.Builder(AppManager.getAppManager().currentActivity())
            .hasNavigationBar(false)
            .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
            .asConfirm(
                "温馨提示",
                "为了保证软件正常运行请同意相关权限,是否前去开启",
                "否",
                "是",
                {
                    // Confirming opens the system details page for this package and then finishes
                    // the screen; the cancel lambda is empty, so declining only closes the dialog.
                    PackageUtils.startInstalledAppDetails(appContext, appContext.packageName)
                    finish()
                },
                {
                },
                false
            )
            .show()
    }

    fun createAdOrder() {
        request({ publicRepository.createAdOrder() }, {
            val bundle = Bundle().apply {
                // The order number goes to the video screen under the key "uuid".
                putString("uuid", it.orderNo)
            }
            // The request code identifies this result when the video screen returns.
            startActivityForResult(AdRewardVideoActivity::class.java, bundle, Constant.REQUEST_CODE_REWARD_VIDEO)
        }, {
            // On failure, only the error message is shown and no screen is opened.
            showMessage(it.message)
        })
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
