/*
 * Stand-in for XPopup's full-screen and confirm popups (com.lxj:xpopup, not served here).
 */
package com.lxj.xpopup.impl

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.interfaces.OnCancelListener
import com.lxj.xpopup.interfaces.OnConfirmListener

open class FullScreenPopupView(context: Context) : BasePopupView(context) {
    override val isFullScreen = true
}

/**
 * Its title, content and two buttons: each button closes it and calls its listener.
 */
class ConfirmPopupView(
    context: Context, title: CharSequence?, content: CharSequence?, cancelText: CharSequence?,
    confirmText: CharSequence?, confirmListener: OnConfirmListener?, cancelListener: OnCancelListener?,
    isHideCancel: Boolean
) : CenterPopupView(context) {
    val titleTextView = TextView(context).apply { text = title; gravity = Gravity.CENTER }
    val contentTextView = TextView(context).apply { text = content; gravity = Gravity.CENTER }
    val cancelTextView = button(cancelText) { cancelListener?.onCancel() }
    val confirmTextView = button(confirmText) { confirmListener?.onConfirm() }

    init {
        cancelTextView.visibility = if (isHideCancel) View.GONE else View.VISIBLE
        val buttons = LinearLayout(context).apply {
            addView(cancelTextView, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(confirmTextView, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleTextView)
            addView(contentTextView)
            addView(buttons)
        })
    }

    private fun button(label: CharSequence?, onClick: () -> Unit) = TextView(context).apply {
        text = label
        gravity = Gravity.CENTER
        // Each button closes the popup before it calls its listener, and always closes it, whereas
        // XPopup calls the listener first and closes on confirm only when auto-dismiss is on.
        setOnClickListener {
            dismiss()
            onClick()
        }
    }
}
