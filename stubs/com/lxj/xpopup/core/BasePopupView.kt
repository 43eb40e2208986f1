/*
 * Stand-in for XPopup's popups (com.lxj:xpopup, not served here): a popup is a view shown in a
 * dialog on its own activity. show() builds it at once: it inflates getImplLayoutId(), calls
 * onCreate() then onShow(), so its views exist when show() returns; popupInfo's dismiss flags apply.
 */
package com.lxj.xpopup.core

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

class PopupInfo {
    var isDismissOnBackPressed = true
    var isDismissOnTouchOutside = true
    var hasNavigationBar = true
    var isDestroyOnDismiss = false
}

abstract class BasePopupView(context: Context) : FrameLayout(context) {
    val popupInfo = PopupInfo()
    lateinit var dialog: Dialog

    protected open fun getImplLayoutId(): Int = 0

    protected open fun onCreate() {}

    protected open fun onShow() {}

    /** Whether the popup fills its activity's window. */
    protected open val isFullScreen = false

    fun show(): BasePopupView {
        if (getImplLayoutId() != 0) LayoutInflater.from(context).inflate(getImplLayoutId(), this, true)
        onCreate()
        dialog = Dialog(context, if (isFullScreen) android.R.style.Theme_Translucent_NoTitleBar
            else android.R.style.Theme_Material_Light_Dialog_NoActionBar).apply {
            setContentView(this@BasePopupView)
            setCancelable(popupInfo.isDismissOnBackPressed)
            setCanceledOnTouchOutside(popupInfo.isDismissOnTouchOutside)
            show()
            if (isFullScreen) window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        onShow()
        return this
    }

    fun dismiss() {
        if (::dialog.isInitialized) dialog.dismiss()
    }
}

open class CenterPopupView(context: Context) : BasePopupView(context)
