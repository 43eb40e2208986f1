/*
 * Hosts the game screen, binding GameViewModel to its layout through BR.viewModel and taking the
 * starting level from the launch extras. initData first reads "level" (default 1) and
 * "isRandomMode" (default false) into the view model. In random mode it then replaces that level
 * with a random one and hides the level label. The system bars are hidden, and a back press asks
 * for confirmation before the screen finishes.
 */
package com.calvafen.game.ui.activity

import android.view.View
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.calvafen.base.utils.DialogUtils
import com.calvafen.game.BR
import com.calvafen.game.R
import com.calvafen.game.databinding.GameActivityGameBinding
import com.calvafen.game.ui.viewmodel.GameViewModel
import com.calvafen.mvvmlazy.base.activity.BaseVmDbActivity
import java.util.Random

class GameActivity : BaseVmDbActivity<GameViewModel, GameActivityGameBinding>() {


    override fun initContentView(): Int = R.layout.game_activity_game

    override fun initVariableId(): Int = BR.viewModel

    override fun initData() {
        super.initData()
        val bundle = intent?.extras
        if (bundle != null) {
            val level = bundle.getInt("level", 1)
            viewModel.currentLevel.value = level
            viewModel.isRandomMode = bundle.getBoolean("isRandomMode", false)
        }

        if (viewModel.isRandomMode) {
            // 从 5 到 20 中随机选择一个关卡
            val level = Random().nextInt(16) + 5
            viewModel.currentLevel.value = level
            binding.tvLevel.visibility = View.GONE
        }
    }

    //配置 沉浸式
    override fun createStatusBarConfig(): ImmersionBar {
        return super.createStatusBarConfig()
            .hideBar(BarHide.FLAG_HIDE_BAR)
    }

    override fun onBackPressed() {
        // Only the confirm action finishes the activity; the cancel lambda is empty, so cancelling
        // keeps the game running.
        DialogUtils.showConfirmDialog("温馨提示", "是否确认退出本次游戏?", { finish() }, {})
    }
}
