/*
 * Shows the version name and change notes from AppVersionInfo, with yes and no buttons forwarded
 * to a listener. Neither button dismisses the popup, and back or outside touches are ignored, so
 * the listener must close it.
 */
package com.calvafen.base.ui.dialog

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.calvafen.base.R
import com.calvafen.base.entity.AppVersionInfo

/**
 * 弹出层 检查更新
 */
class VersionUpdateDialog(context: Activity, var versionInfo: AppVersionInfo) : CenterPopupView(context) {
    var tv_version_name: TextView? = null
    var tv_update_content: TextView? = null
    var tv_no: TextView? = null
    var tv_yes: TextView? = null
    var listener: OnViewClickListener? = null
    override fun getImplLayoutId(): Int {
        return R.layout.view_version_update_dialog
    }

    override fun onCreate() {
        super.onCreate()
        //取消用户选项，用户必须选择一个选项
        tv_version_name = findViewById(R.id.tv_version_name)
        tv_update_content = findViewById(R.id.tv_update_content)
        tv_no = findViewById(R.id.tv_no)
        tv_yes = findViewById(R.id.tv_yes)
        // versionInfo is read once here; changing it after the popup is created does not refresh
        // the text.
        tv_version_name!!.text = versionInfo.versionName
        tv_update_content!!.text = versionInfo.modifyContent
        // updateStatus 1 hides the no button, leaving onConfirmClick as the only action. Any other
        // value shows both buttons.
        if(versionInfo.updateStatus==1){
            tv_no!!.visibility = View.GONE
        }
        popupInfo.isDismissOnBackPressed = false
        popupInfo.isDismissOnTouchOutside = false
        tv_no!!.setOnClickListener {
            listener?.onRejectClick()
        }
        tv_yes!!.setOnClickListener {
            listener?.onConfirmClick()
        }
    }
    fun setOnViewClickListener(listener: OnViewClickListener?) {
        this.listener = listener
    }
    interface OnViewClickListener {
        fun onConfirmClick()
        fun onRejectClick()
    }
}
