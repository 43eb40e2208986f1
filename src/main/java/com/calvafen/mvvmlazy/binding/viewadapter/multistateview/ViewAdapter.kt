/*
 * A null viewState leaves the current state unchanged, while a null retryClick clears any retry
 * action.
 */
package com.calvafen.mvvmlazy.binding.viewadapter.multistateview

import androidx.databinding.BindingAdapter
import com.calvafen.mvvmlazy.widget.MultiStateView

object ViewAdapter {
    @JvmStatic
    @BindingAdapter("viewState")
    fun bindViewState(view: MultiStateView, state: MultiStateView.ViewState?) {
        if (state != null) view.viewState = state
    }

    @JvmStatic
    @BindingAdapter("retryClick")
    fun retryClick(view: MultiStateView, retry: (() -> Unit)?) {
        view.onRetry = retry
    }
}
