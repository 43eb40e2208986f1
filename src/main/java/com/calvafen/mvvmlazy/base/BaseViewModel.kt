package com.calvafen.mvvmlazy.base

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.calvafen.mvvmlazy.base.activity.BaseVmActivity

/**
 * A view model has no view of its own: screen actions (start, finish, messages) are carried out by
 * the activity that owns it, set as host while that activity lives.
 */
open class BaseViewModel : ViewModel() {
    /**
     * Null before the owning screen's onCreate and after its onDestroy; every screen action below
     * then does nothing.
     */
    internal var host: BaseVmActivity<*>? = null

    open fun initData() {}

    open fun onResume() {}

    open fun onPause() {}

    open fun onDestroy() {}

    fun startActivity(clz: Class<*>, bundle: Bundle? = null) {
        val activity = host ?: return
        activity.startActivity(Intent(activity, clz).apply { bundle?.let { putExtras(it) } })
    }

    /**
     * The bundle is required here, unlike startActivity, where null adds no extras.
     */
    fun startActivityForResult(clz: Class<*>, bundle: Bundle, requestCode: Int) {
        val activity = host ?: return
        activity.startActivityForResult(Intent(activity, clz).putExtras(bundle), requestCode)
    }

    fun finish() {
        host?.finish()
    }

    fun showMessage(message: String?) {
        host?.showMessage(message)
    }
}
