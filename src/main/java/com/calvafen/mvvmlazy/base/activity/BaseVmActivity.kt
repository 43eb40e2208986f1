/*
 * Each screen's onCreate runs in a fixed order. It registers with the AppManager stack, inflates
 * through setLayout, applies the status-bar config and finds the first TitleBar in the content
 * tree. It then obtains the view model, calls bindViewModel and runs both initData hooks.
 * Subclasses change steps through setLayout, bindViewModel, initTitleBar and
 * createStatusBarConfig, and bindViewModel already sees the created view model. onDestroy undoes
 * the registration and clears the view model's host, so view-model screen actions do nothing once
 * the screen is gone.
 */
package com.calvafen.mvvmlazy.base.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.calvafen.mvvmlazy.base.AppManager
import com.calvafen.mvvmlazy.base.BaseViewModel
import com.calvafen.mvvmlazy.utils.common.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.bar.TitleBar
import java.lang.reflect.ParameterizedType

/**
 * Screen base: sets the layout, finds its title bar, creates the view model of the type argument
 * and forwards the lifecycle to it. The view model's initData runs after the screen's own.
 */
abstract class BaseVmActivity<VM : BaseViewModel?> : AppCompatActivity() {
    var mContext: Context? = null
    var mTitleBar: TitleBar? = null
    private var mViewModel: BaseViewModel? = null

    /**
     * The cast is unchecked and is erased at runtime; viewModel is null until onCreate sets
     * mViewModel.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel: VM
        get() = mViewModel as VM

    abstract fun initContentView(): Int

    abstract fun initVariableId(): Int

    open fun initData() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        AppManager.getAppManager().addActivity(this)
        setLayout(initContentView())
        createStatusBarConfig().init()
        mTitleBar = findTitleBar(findViewById(android.R.id.content))
        initTitleBar(mTitleBar)
        // This only works when the concrete activity's direct superclass is parameterized with the
        // view-model class first, as in BaseVmDbActivity<VM, DB>. Extending a non-generic subclass
        // makes genericSuperclass a plain Class and throws ClassCastException.
        @Suppress("UNCHECKED_CAST")
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<BaseViewModel>
        // ViewModelProvider returns the same instance when the activity is recreated, so host is
        // reassigned to the newest activity each time.
        mViewModel = ViewModelProvider(this).get(type).also { it.host = this }
        bindViewModel()
        initData()
        mViewModel?.initData()
    }

    protected open fun setLayout(layoutId: Int) {
        setContentView(layoutId)
    }

    protected open fun bindViewModel() {}

    /**
     * Searches depth-first, children in index order, and returns the first TitleBar or null.
     */
    private fun findTitleBar(view: View): TitleBar? {
        if (view is TitleBar) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findTitleBar(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    /**
     * The bar's back button closes the screen.
     */
    open fun initTitleBar(titleBar: TitleBar?) {
        titleBar?.setOnBackClickListener { finish() }
    }

    open fun createStatusBarConfig(): ImmersionBar = ImmersionBar.with(this)

    fun showMessage(message: String?) {
        ToastUtils.showShort(message)
    }

    override fun onResume() {
        super.onResume()
        mViewModel?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mViewModel?.onPause()
    }

    override fun onDestroy() {
        mViewModel?.onDestroy()
        // Clears host only if it still points here, so a view model already claimed by another
        // activity keeps that host.
        if (mViewModel?.host === this) mViewModel?.host = null
        AppManager.getAppManager().removeActivity(this)
        super.onDestroy()
    }
}
