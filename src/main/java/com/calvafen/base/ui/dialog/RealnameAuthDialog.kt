/*
 * Collects a real name and an 18-digit ID number in a centered popup and passes both to a
 * listener. Back key and outside touches do not close it. The cancel button does not dismiss; it
 * calls onSwitchAccountClick instead. Confirm checks its fields in order, shows a toast and stops
 * at the first failure, and stays open after success.
 */
package com.calvafen.base.ui.dialog

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.calvafen.base.R
import com.calvafen.mvvmlazy.utils.common.RegexUtils
import com.calvafen.mvvmlazy.utils.common.ToastUtils

/**
 * 弹出层 实名认证
 */
class RealnameAuthDialog(context: Activity, var canCancel: Boolean = true) : CenterPopupView(context) {
    var etRealName: EditText? = null
    var etIdentityId: EditText? = null
    var tvCancel: TextView? = null
    var tvConfirm: TextView? = null
    var listener: OnViewClickListener? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_realname_auth
    }

    override fun onCreate() {
        super.onCreate()
        //取消用户选项，用户必须选择一个选项
        etRealName = findViewById(R.id.et_real_name)
        etIdentityId = findViewById(R.id.et_identity_id)
        tvCancel = findViewById(R.id.tv_cancel)
        tvConfirm = findViewById(R.id.tv_confirm)
        popupInfo.isDismissOnBackPressed = false
        popupInfo.isDismissOnTouchOutside = false

        if(!canCancel){
            tvCancel?.visibility = View.GONE
        }

        // Unlike the other dialogs here, cancel calls the listener rather than dismiss, so the
        // listener decides whether the popup closes.
        tvCancel!!.setOnClickListener {
            listener?.onSwitchAccountClick()
        }
        tvConfirm!!.setOnClickListener {
            val realName: String = etRealName?.text.toString()
            // The name is checked first, so an empty name is reported even when the ID is also
            // invalid.
            if (TextUtils.isEmpty(realName)) {
                ToastUtils.showShort("真实姓名不能为空~")
                return@setOnClickListener
            }
            val identityId: String = etIdentityId?.text.toString()
            // Validity is decided by RegexUtils.isIDCard18; an empty field fails this check too.
            if (!RegexUtils.isIDCard18(identityId)) {
                //判断身份证是否正确
                ToastUtils.showShort("$identityId 真实身份证号码为空/不可用~")
                return@setOnClickListener
            }
            listener?.onConfirmClick(realName, identityId)
        }
    }

    fun setOnViewClickListener(listener: OnViewClickListener?) {
        this.listener = listener
    }

    interface OnViewClickListener {
        fun onConfirmClick(realname: String, identityId: String)
        fun onSwitchAccountClick()
    }
}
