/*
 * Handles the settings screen's clicks: privacy policy, version check and invite friends. The
 * privacy handler opens a web view with the configured policy URL, or with a fallback address
 * built from the game id. A version check fetches the latest version info and compares version
 * codes. It then shows an update dialog, or a message that the app is current when the caller
 * asked for one. The invite handler only shows a message.
 */
package com.calvafen.home.ui.viewmodel

import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.lxj.xpopup.XPopup
import com.calvafen.base.entity.AppVersionInfo
import com.calvafen.base.entity.UserInfo
import com.calvafen.base.entity.source.publicRepository
import com.calvafen.base.ui.activity.WebViewActivity
import com.calvafen.base.ui.dialog.VersionUpdateDialog
import com.calvafen.base.ui.viewModel.request
import com.calvafen.base.utils.APKVersionInfoUtils
import com.calvafen.base.utils.ActionUtils
import com.calvafen.home.R
import com.calvafen.mvvmlazy.base.AppManager
import com.calvafen.mvvmlazy.base.BaseViewModel
import com.calvafen.mvvmlazy.base.appContext

class SettingViewModel : BaseViewModel() {

    var userInfo = MutableLiveData<UserInfo>()
    var versionName = MutableLiveData<String>()


    override fun initData() {
        super.initData()
    }

    var privacyPolicyOnClick: () -> Unit = {
        val url2Activity = appContext.getString(R.string.privacy_policy_url)
        val url = if (TextUtils.isEmpty(url2Activity))
            "https://www.company.example/privacy_policy/" + appContext.getString(R.string.game_id)
        else url2Activity

        val bundle = Bundle().apply {
            putString("title", "隐私权政策")
            putString("url", url)
        }
        startActivity(WebViewActivity::class.java, bundle)
    }

    var checkVersionOnClick: () -> Unit = {
        getAppVersionInfo(true)
    }

    var inviteFriendsOnClick: () -> Unit = {
        showMessage("待开放")
    }

    /**
     * The click handler passes true; with false, an up-to-date result shows nothing, while errors
     * are shown in both cases.
     */
    fun getAppVersionInfo(isShowMessage: Boolean) {
        request({ publicRepository.getAppVersionInfo() }, {
            var sourceVersionCode = APKVersionInfoUtils.getVersionCode(appContext)
            // The comparison is strict, so a server code of 12 against an installed 12 gives the
            // up-to-date message, not the dialog.
            if (it.versionCode > sourceVersionCode) {
                showAppUpdateDialog(it)
            } else if (isShowMessage) {
                showMessage(appContext.getString(R.string.version_is_new))
            }
        }, {
            showMessage(it.message)
        })

    }

    /**
     * 展示app升级提示
     */
    fun showAppUpdateDialog(appVersionInfo: AppVersionInfo) {
        var versionUpdateDialog =
            VersionUpdateDialog(AppManager.getAppManager().currentActivity()!!, appVersionInfo)
        versionUpdateDialog.setOnViewClickListener(object :
            VersionUpdateDialog.OnViewClickListener {
            override fun onConfirmClick() {
                // Confirm opens the download URL in a browser but does not dismiss the dialog;
                // only reject dismisses it.
                ActionUtils.openBrowser(appContext, appVersionInfo.downloadUrl)
            }

            override fun onRejectClick() {
                versionUpdateDialog.dialog.dismiss()
            }
        })
        XPopup.Builder(appContext)
            .asCustom(versionUpdateDialog)
            .show()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
