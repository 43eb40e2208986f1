/*
 * Home screen that launches reward-video, interstitial and splash ad screens and keeps running
 * totals of ad rewards. The reward-video and interstitial screens are started for a result.
 * onActivityResult reads a verified AdRewardInfo from the returned intent and adds its amount to
 * the view model's totalAdReward and todayAdReward. The observers registered in initData then copy
 * each new value into UserInfoUtils. Leaving the screen takes two back presses within two seconds.
 */
package com.calvafen.home.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.utils.TextUtils
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.calvafen.base.entity.AdRewardInfo
import com.calvafen.base.ui.activity.AdInterstitialActivity
import com.calvafen.base.ui.activity.AdRewardVideoActivity
import com.calvafen.base.ui.activity.AdSplashActivity
import com.calvafen.base.utils.Constant
import com.calvafen.base.utils.UserInfoUtils
import com.calvafen.home.BR
import com.calvafen.home.R
import com.calvafen.home.databinding.HomeActivityHomeBinding
import com.calvafen.home.ui.viewmodel.HomeViewModel
import com.calvafen.mvvmlazy.base.activity.BaseVmDbActivity
import com.calvafen.mvvmlazy.utils.data.DateUtils

class HomeActivity : BaseVmDbActivity<HomeViewModel, HomeActivityHomeBinding>() {
    /**
     * Time in milliseconds of the last back press that showed the exit hint. Because it starts at
     * 0, the first press always shows the hint.
     */
    var mPressedTime: Long = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initContentView() = R.layout.home_activity_home

    override fun initVariableId() = BR.viewModel

    override fun initData() {
        super.initData()
        binding.tvTitle.setText(R.string.public_app_name)
        // These observers follow this activity's lifecycle and write every new value into
        // UserInfoUtils, including the values set in onActivityResult.
        viewModel.totalAdReward.observe(this, {
            UserInfoUtils.getInstance()?.setTotalAdReward(it)
        })
        viewModel.todayAdReward.observe(this, {
            UserInfoUtils.getInstance()?.setTodayAdReward(it)
        })

        binding.btnRewardVideo.setOnClickListener {
            // The request codes are not checked on return; any RESULT_OK carrying reward info is
            // counted.
            startActivityForResult(
                Intent(
                    this,
                    AdRewardVideoActivity::class.java
                ), Constant.REQUEST_CODE_REWARD_VIDEO
            )
        }

        binding.btnInterstitial.setOnClickListener {
            startActivityForResult(Intent(this, AdInterstitialActivity::class.java), Constant.REQUEST_CODE_INTERSTITIAL)
        }

        // Started without a request code, so the splash screen's result never reaches
        // onActivityResult.
        binding.btnSplash.setOnClickListener {
            startActivity(Intent(this, AdSplashActivity::class.java))
        }
    }

    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig().hideBar(BarHide.FLAG_HIDE_BAR)
    }

    override fun onBackPressed() {
        val pressedTime = System.currentTimeMillis()
        // Example: the hint is shown at 10000 ms. A press at 11500 ms (1500 apart) exits, while
        // one at 13000 ms (3000 apart) shows the hint again and restarts the window.
        if (pressedTime - mPressedTime > 2000) {
            showMessage(getString(R.string.press_again_to_exit) + getString(R.string.public_app_name))
            mPressedTime = pressedTime
        } else {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled; cancelled or other results are ignored.
        when (resultCode) {
            Activity.RESULT_OK -> {
                if (data == null) {
                    return
                }
                if (!data.hasExtra(AdRewardInfo::class.java.simpleName)) {
                    return
                }
                val rewardInfo =
                    data.getSerializableExtra(AdRewardInfo::class.java.simpleName) as AdRewardInfo
                // An unverified reward is reported to the user and added to neither total.
                if (!rewardInfo.rewardVerify) {
                    showMessage("奖励校验失败~")
                    return
                }
                if (TextUtils.isEmpty(rewardInfo.toString())) {
                    return
                }
                // Throws if rewardAmount is not numeric, and totalAdReward must already hold a
                // value.
                val amount = rewardInfo.rewardAmount.toDouble()

                // Example: a total of 12.5 and a rewardAmount of "3" give 15.5.
                viewModel.totalAdReward.value = viewModel.totalAdReward.value!! + amount


                // The stored day marker decides between starting a new day and adding. If the
                // marker is not today, it moves to now and today's reward restarts at the amount
                // (3.0); otherwise the amount is added (4.0 + 3.0 = 7.0). That branch needs
                // todayAdReward to already hold a value.
                if (!DateUtils.isToday(UserInfoUtils.getInstance()!!.getTodayTime())) {
                    UserInfoUtils.getInstance()!!.setTodayTime(System.currentTimeMillis())
                    viewModel.todayAdReward.value = amount
                } else {
                    viewModel.todayAdReward.value = viewModel.todayAdReward.value!! + amount
                }
            }
            else -> {
            }
        }
    }
}
