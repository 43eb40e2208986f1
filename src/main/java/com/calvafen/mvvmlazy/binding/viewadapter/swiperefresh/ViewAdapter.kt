/*
 * Commands become refresh and load-more listeners, and a SmartRefreshState value ends the matching
 * pending operation.
 */
package com.calvafen.mvvmlazy.binding.viewadapter.swiperefresh

import androidx.databinding.BindingAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout

object ViewAdapter {
    @JvmStatic
    @BindingAdapter("onRefreshCommand")
    fun onRefreshCommand(layout: SmartRefreshLayout, command: (() -> Unit)?) {
        // The listener is set even for a null command; it replaces any earlier one, and a pull
        // then invokes nothing.
        layout.setOnRefreshListener { command?.invoke() }
    }

    @JvmStatic
    @BindingAdapter(value = ["onLoadMoreCommand", "enableLoadMore"], requireAll = false)
    fun onLoadMoreCommand(layout: SmartRefreshLayout, command: (() -> Unit)?, enableLoadMore: Boolean) {
        layout.setEnableLoadMore(enableLoadMore)
        layout.setOnLoadMoreListener { command?.invoke() }
    }

    @JvmStatic
    @BindingAdapter("enableRefresh")
    fun setEnableRefresh(layout: SmartRefreshLayout, enable: Boolean?) {
        if (enable != null) layout.setEnableRefresh(enable)
    }

    @JvmStatic
    @BindingAdapter("smartRefreshState")
    fun smartRefreshState(layout: SmartRefreshLayout, state: SmartRefreshState?) {
        when (state) {
            SmartRefreshState.REFRESH_FINISH -> layout.finishRefresh()
            SmartRefreshState.LOAD_MORE_FINISH -> layout.finishLoadMore()
            SmartRefreshState.NO_MORE_DATA -> layout.finishLoadMoreWithNoMoreData()
            // A null state finishes nothing, so a refresh or load in progress keeps running.
            null -> {}
        }
    }
}
