package com.calvafen.home.ui.activity

import com.calvafen.home.BR
import com.calvafen.home.R
import com.calvafen.home.databinding.HomeActivitySplashBinding
import com.calvafen.home.ui.viewmodel.SplashViewModel
import com.calvafen.mvvmlazy.base.activity.BaseVmDbActivity

/**
 * The launcher: privacy consent, the splash ad in its container, then the game's home.
 */
class SplashActivity : BaseVmDbActivity<SplashViewModel, HomeActivitySplashBinding>() {

    /**
     * Must name the layout whose binding is HomeActivitySplashBinding.
     */
    override fun initContentView() = R.layout.home_activity_splash

    /**
     * HomeActivitySplashBindingImpl.setVariable accepts only BR.viewModel.
     */
    override fun initVariableId() = BR.viewModel

    override fun initData() {
        // The base setup runs first, and the container is handed over after it.
        super.initData()
        // The layout has no expression that passes the container, so the view model gets it here.
        // The binding marks it @NonNull.
        viewModel.splashContainer = binding.splashContainer
    }
}
