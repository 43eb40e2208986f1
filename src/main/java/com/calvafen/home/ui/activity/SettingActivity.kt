/*
 * Settings screen: it supplies BaseVmDbActivity with the layout id and the binding variable id it
 * asks for, and the @Route path lets ARouter open it by that path.
 */
package com.calvafen.home.ui.activity

import com.alibaba.android.arouter.facade.annotation.Route
import com.calvafen.home.BR
import com.calvafen.home.R
import com.calvafen.home.databinding.HomeActivitySettingBinding
import com.calvafen.home.ui.viewmodel.SettingViewModel
import com.calvafen.mvvmlazy.base.activity.BaseVmDbActivity

/**
 * Settings: privacy policy, version check, invite friends.
 */
@Route(path = "/main/Setting")
class SettingActivity : BaseVmDbActivity<SettingViewModel, HomeActivitySettingBinding>() {

    override fun initContentView() = R.layout.home_activity_setting

    /**
     * HomeActivitySettingBindingImpl.setVariable accepts only BR.viewModel.
     */
    override fun initVariableId() = BR.viewModel
}
