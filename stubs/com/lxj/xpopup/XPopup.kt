/*
 * Stand-in for XPopup's builder (com.lxj:xpopup, not served here): the options the app sets, then a
 * custom or confirm popup. A custom popup shows on the activity it was made with.
 */
package com.lxj.xpopup

import android.content.Context
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.impl.ConfirmPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener

class XPopup {
    class Builder(private val context: Context?) {
        private val info = PopupInfo()

        fun hasNavigationBar(value: Boolean) = apply { info.hasNavigationBar = value }

        fun isDestroyOnDismiss(value: Boolean) = apply { info.isDestroyOnDismiss = value }

        fun dismissOnBackPressed(value: Boolean) = apply { info.isDismissOnBackPressed = value }

        fun dismissOnTouchOutside(value: Boolean) = apply { info.isDismissOnTouchOutside = value }

        fun asCustom(popupView: BasePopupView): BasePopupView = popupView.also { copyInfo(it) }

        fun asConfirm(
            title: CharSequence?, content: CharSequence?, cancelBtnText: CharSequence?,
            confirmBtnText: CharSequence?, confirmListener: OnConfirmListener?,
            cancelListener: OnCancelListener?, isHideCancel: Boolean
        ): ConfirmPopupView = ConfirmPopupView(
            context!!, title, content, cancelBtnText, confirmBtnText, confirmListener, cancelListener, isHideCancel
        ).also { copyInfo(it) }

        private fun copyInfo(popupView: BasePopupView) {
            popupView.popupInfo.isDismissOnBackPressed = info.isDismissOnBackPressed
            popupView.popupInfo.isDismissOnTouchOutside = info.isDismissOnTouchOutside
            popupView.popupInfo.hasNavigationBar = info.hasNavigationBar
            popupView.popupInfo.isDestroyOnDismiss = info.isDestroyOnDismiss
        }
    }
}
