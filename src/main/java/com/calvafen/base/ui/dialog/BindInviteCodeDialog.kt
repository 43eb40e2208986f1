/*
 * Shows a centered popup that asks for an invite code and hands any non-empty entry to a listener.
 * onCreate finds the views, turns off closing by back key or outside touch, and wires the two
 * buttons. Cancel records through UserInfoUtils that binding was skipped and then dismisses.
 * Confirm passes the text on but leaves the dialog open, so the listener has to dismiss it.
 */
package com.calvafen.base.ui.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import com.calvafen.base.R
import com.calvafen.base.utils.AppConfigInfoUtils
import com.calvafen.base.utils.UserInfoUtils
import com.calvafen.mvvmlazy.utils.common.ToastUtils

/**
 * 绑定邀请码
 */
class BindInviteCodeDialog(context: Context) : CenterPopupView(context) {
    var tvTitle: TextView? = null
    var etInviteCode: EditText? = null
    var tvCancel: TextView? = null
    var tvConfirm: TextView? = null
    /**
     * Read only when confirm is clicked, so it may be set before or after the popup is shown; if
     * it is null, a valid code is simply dropped.
     */
    var listener: OnViewClickListener? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_bind_invite_code
    }

    override fun onCreate() {
        super.onCreate()
        //取消用户选项，用户必须选择一个选项
        tvTitle = findViewById(R.id.tv_title)
        etInviteCode = findViewById(R.id.et_invite_code)
        tvCancel = findViewById(R.id.tv_cancel)
        tvConfirm = findViewById(R.id.tv_confirm)
        // With both flags off, the buttons are the only way to leave the dialog.
        popupInfo.isDismissOnBackPressed = false
        popupInfo.isDismissOnTouchOutside = false
        tvCancel?.setOnClickListener {
            UserInfoUtils.getInstance()?.setSkipBindInviteCode(true)
            dismiss()
        }
        tvConfirm?.setOnClickListener {
            val inviteCode: String = etInviteCode?.text.toString()
            // An empty field shows a toast and returns early, so the listener never receives an
            // empty code.
            if (TextUtils.isEmpty(inviteCode)) {
                ToastUtils.showShort("邀请码不能为空~")
                return@setOnClickListener
            }
            listener?.onConfirmClick(inviteCode)
        }
        // When the app config's invite_code_status is 1, cancel is hidden and confirming is the
        // only exit. Any other value, or a missing config, keeps cancel visible.
        if(AppConfigInfoUtils.getInstance()?.appConfigInfo?.invite_code_status==1){
            tvCancel?.visibility = View.GONE
        }
    }

    fun setOnViewClickListener(listener: OnViewClickListener?) {
        this.listener = listener
    }

    interface OnViewClickListener {
        fun onConfirmClick(inviteCode: String)
    }
}
