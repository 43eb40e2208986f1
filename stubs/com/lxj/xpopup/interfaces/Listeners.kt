/*
 * Stand-in for XPopup's listeners (com.lxj:xpopup, not served here).
 */
package com.lxj.xpopup.interfaces

fun interface OnConfirmListener {
    fun onConfirm()
}

fun interface OnCancelListener {
    fun onCancel()
}
