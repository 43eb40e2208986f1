/*
 * The state views are appended in onFinishInflate, so the layout's own children come first and
 * every other child counts as content. A view built in code, never inflated, gets no state views.
 */
package com.calvafen.mvvmlazy.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * Shows one of four states: its content (the layout's child), loading, empty, or an error that
 * retries when tapped.
 */
class MultiStateView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    enum class ViewState { CONTENT, LOADING, EMPTY, ERROR }

    var onRetry: (() -> Unit)? = null

    private val loadingView = ProgressBar(context)
    /**
     * Built in the constructor, but attached only in onFinishInflate.
     */
    private val emptyView = message("暂无数据")
    private val errorView = message("加载失败，点击重试").apply { setOnClickListener { onRetry?.invoke() } }

    /**
     * Shows only the children that match the state and hides the rest. A child added after a set
     * keeps its visibility until the next set.
     */
    var viewState: ViewState = ViewState.CONTENT
        set(value) {
            field = value
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                val shown = when (child) {
                    loadingView -> value == ViewState.LOADING
                    emptyView -> value == ViewState.EMPTY
                    errorView -> value == ViewState.ERROR
                    else -> value == ViewState.CONTENT
                }
                child.visibility = if (shown) View.VISIBLE else View.GONE
            }
        }

    private fun message(text: String) = TextView(context).apply {
        this.text = text
        gravity = Gravity.CENTER
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        for (view in listOf(loadingView, emptyView, errorView)) {
            addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        }
        // Reapplies the stored state now that the state views exist, because a state set before
        // inflation finished hid none of them.
        viewState = viewState
    }
}
