package com.calvafen.mvvmlazy.base.activity

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.calvafen.mvvmlazy.base.BaseViewModel

/**
 * A screen through data binding: the layout is bound, its variable initVariableId() is the view
 * model and the screen is the binding's lifecycle owner.
 */
abstract class BaseVmDbActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmActivity<VM>() {
    lateinit var binding: DB

    override fun setLayout(layoutId: Int) {
        // Set here so binding exists before bindViewModel reads it in onCreate.
        binding = DataBindingUtil.setContentView(this, layoutId)
    }

    override fun bindViewModel() {
        binding.setVariable(initVariableId(), viewModel)
        // Lets LiveData in the layout update while this screen is active.
        binding.lifecycleOwner = this
    }
}
