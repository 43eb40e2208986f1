/*
 * Backs the home screen: it exposes user and game info as LiveData, plus click handlers that open
 * the level list, a random-mode game, help, or the routed settings screen. User info is loaded
 * once in initData, while game info is reloaded from UserInfoUtils on every onResume, so values
 * saved elsewhere show when the screen returns. The strength-gain popup offers a rewarded ad that
 * is launched for result from the top activity. The claim popup adds strength to the current game
 * info and saves it, so gameInfo must already have been loaded by onResume.
 */
package com.calvafen.game.ui.viewmodel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.lxj.xpopup.XPopup
import com.calvafen.base.entity.GameInfo
import com.calvafen.base.entity.UserInfo
import com.calvafen.base.ui.activity.AdRewardVideoActivity
import com.calvafen.base.utils.UserInfoUtils
import com.calvafen.game.ui.activity.GameActivity
import com.calvafen.game.ui.activity.GameHelpActivity
import com.calvafen.game.ui.activity.GameLevelListActivity
import com.calvafen.game.ui.dialog.StrengthClaimPopupView
import com.calvafen.game.ui.dialog.StrengthGainPopupView
import com.calvafen.mvvmlazy.base.AppManager
import com.calvafen.mvvmlazy.base.BaseViewModel
import com.calvafen.mvvmlazy.base.appContext
import java.util.UUID

class HomeViewModel : BaseViewModel() {
    var userInfo = MutableLiveData<UserInfo>()
    var gameInfo = MutableLiveData<GameInfo>()

    private var TAG = "HomeViewModel"
    /**
     * 初始界面, 等级模式
     */
    var levelModeOnClick: () -> Unit = {
        startActivity(GameLevelListActivity::class.java)
    }

    var randomOnClick: () -> Unit = {
        val bundle = Bundle().apply {
            // GameActivity receives this flag as an extra, so the key must match the one read
            // there.
            putBoolean("isRandomMode", true)
        }
        startActivity(GameActivity::class.java, bundle)
    }

    var exitOnClick: () -> Unit = {
        finish()
    }

    var addStrengthOnClick: () -> Unit = {
        showStrengthGainDialog()
    }

    var shareOnClick: () -> Unit = {
        showMessage("待开放")
    }

    var helpOnClick: () -> Unit = {
        startActivity(GameHelpActivity::class.java)
    }

    /**
     * 初始界面, 设置
     */
    var settingOnClick: () -> Unit = {
        ARouter.getInstance().build("/main/Setting").navigation();
    }

    override fun initData() {
        super.initData()

        userInfo.value = UserInfoUtils.getInstance()?.getUserInfo()
    }

    fun showStrengthGainDialog() {

        val activity = AppManager.getAppManager().currentActivity()
        // The popup is built with the top activity as its context, while XPopup.Builder is given
        // the application context.
        val popupView = StrengthGainPopupView(activity as Context, 1)
        XPopup.Builder(appContext)
            .asCustom(popupView)
            .show()
        popupView.btnAdGain?.setOnClickListener {
            popupView.dialog.dismiss()
            val bundle = Bundle()
            // A new random UUID goes with each launch, so every press hands the ad screen a
            // distinct identifier.
            bundle.putString("uuid", UUID.randomUUID().toString())
            // Start the reward ad from whichever activity is on top when the button is pressed
            val currentActivity = AppManager.getAppManager().currentActivity()
            Intent(currentActivity, AdRewardVideoActivity::class.java).apply {
                putExtras(bundle)
                currentActivity!!.startActivityForResult(this, 65538)
            }
        }
        popupView.btnGiveUp?.setOnClickListener { popupView.dialog.dismiss() }

    }

    fun showStrengthClaimDialog(context: Context, strength: Int) {
        val popupView = StrengthClaimPopupView(context, 1)
        XPopup.Builder(appContext)
            .asCustom(popupView)
            .show()
        popupView.btnReceive?.setOnClickListener {
            popupView.dialog.dismiss()
            // The in-memory GameInfo is changed first and then saved whole, so the stored copy
            // matches it; for example, 5 plus a claimed 3 saves 8.
            gameInfo.value!!.strength += strength
            UserInfoUtils.getInstance()!!.setGameInfo(gameInfo.value!!)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on each resume, so strength changed while another screen was on top is shown
        // here.
        gameInfo.value = UserInfoUtils.getInstance()?.getGameInfo()
    }
}
