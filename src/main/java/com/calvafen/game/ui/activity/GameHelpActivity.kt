/*
 * Displays the help layout under a generic BaseViewModel, returning 0 as the variable id instead
 * of a generated BR id.
 */
package com.calvafen.game.ui.activity

import com.calvafen.game.R
import com.calvafen.mvvmlazy.base.BaseViewModel
import com.calvafen.mvvmlazy.base.activity.BaseVmActivity

class GameHelpActivity : BaseVmActivity<BaseViewModel>() {


    override fun initContentView(): Int = R.layout.game_activity_help

    override fun initVariableId(): Int {
        return 0
    }
}
