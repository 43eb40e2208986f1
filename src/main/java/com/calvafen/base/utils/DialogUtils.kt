/*
 * Shows an XPopup confirm dialog over the activity that AppManager reports as current, with
 * Chinese cancel and confirm button labels.
 */
package com.calvafen.base.utils

import com.calvafen.mvvmlazy.base.AppManager
import com.lxj.xpopup.XPopup

object DialogUtils {
    /**
     * A confirm popup on the current activity.
     */
    fun showConfirmDialog(title: String, content: String, onConfirm: () -> Unit, onCancel: () -> Unit) {
        XPopup.Builder(AppManager.getAppManager().currentActivity())
            .asConfirm(title, content, "取消", "确认", { onConfirm() }, { onCancel() }, false)
            .show()
    }
}
