/*
 * Serves as the home screen, registered with the router and binding HomeViewModel to its layout
 * with the system bars hidden. A back press exits only when it comes within two seconds of the
 * previous one, with mPressedTime holding that earlier press. onActivityResult ignores every
 * result that is not RESULT_OK. It reacts to a single request code by asking the view model to
 * show a strength-claim dialog.
 */
package com.calvafen.game.ui.activity

import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.calvafen.game.BR
import com.calvafen.game.R
import com.calvafen.game.databinding.GameActivityHomeBinding
import com.calvafen.game.ui.viewmodel.HomeViewModel
import com.calvafen.mvvmlazy.base.activity.BaseVmDbActivity
import com.calvafen.mvvmlazy.utils.common.KLog

/**
 * Other code that navigates through the router must use this exact path string to reach this
 * screen.
 */
@Route(path = "/game/homePage")
class HomeActivity : BaseVmDbActivity<HomeViewModel, GameActivityHomeBinding>() {

    /**
     * 记录上次点击时间
     */
    var mPressedTime: Long = 0


    override fun initContentView(): Int = R.layout.game_activity_home

    override fun initVariableId(): Int = BR.viewModel

    override fun initData() {
        super.initData()


    }

    //配置 沉浸式
    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig()
            .hideBar(BarHide.FLAG_HIDE_BAR)
    }

    override fun onResume() {
        super.onResume()
    }


    override fun onBackPressed() {
        val nowTime = System.currentTimeMillis()
        // mPressedTime starts at 0, so the first press always shows the hint and stores its time.
        // With presses at 10000 ms and then 11500 ms, the gap is 1500, which is not above 2000, so
        // the second press exits.
        if (nowTime - mPressedTime > 2000) {
            showMessage(getString(R.string.press_again_to_exit) + getString(R.string.public_app_name))
            mPressedTime = nowTime
        } else {
            super.onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results stop here before the extras are read.
        if (resultCode != RESULT_OK) return

        val extras = data?.getExtras() // 获取extras数据
        KLog.d("onActivityResult: $extras  requestCode:$requestCode resultCode:$resultCode")
        when (requestCode) {
            // Only request code 65538 is handled. A null extras bundle or any other code falls
            // through without any action.
            65538 -> {
                if (extras != null) {
                    //回调
                    KLog.d("onActivityResult: showStrengthClaimDialog")
                    // mContext!! throws if the context is null.
                    viewModel.showStrengthClaimDialog(mContext!!, 1)
                    return
                }
            }
        }
    }


}
