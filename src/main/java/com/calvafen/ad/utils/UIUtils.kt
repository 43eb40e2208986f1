package com.calvafen.ad.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup

object UIUtils {
    fun dp2px(context: Context?, dp: Float): Int {
        // With no context, density 1 is assumed and dp comes back rounded but unscaled.
        val density = context?.resources?.displayMetrics?.density ?: 1f
        // Adding 0.5 before truncating rounds to nearest: 10dp at density 2.75 is 27.5 + 0.5, so
        // 28px.
        return (dp * density + 0.5f).toInt()
    }

    /**
     * Takes the view out of its parent, if it has one.
     */
    fun removeFromParent(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }
}
