/*
 * Binding adapters for a RecyclerView's adapter, layout manager and item decorations; a null value
 * leaves the view unchanged.
 */
package com.calvafen.mvvmlazy.binding.viewadapter.recyclerview

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter

object ViewAdapter {
    @JvmStatic
    @BindingAdapter("adapter")
    fun bindAdapter(recyclerView: RecyclerView, adapter: BaseQuickAdapter<*, *>?) {
        // Skips the assignment when this adapter is already attached, so rebinding the same
        // adapter does not reattach it.
        if (adapter != null && recyclerView.adapter !== adapter) recyclerView.adapter = adapter
    }

    @JvmStatic
    @BindingAdapter("layoutManager")
    fun layoutManager(recyclerView: RecyclerView, factory: LayoutManagers.LayoutManagerFactory?) {
        if (factory != null) recyclerView.layoutManager = factory.create(recyclerView)
    }

    @JvmStatic
    @BindingAdapter("lineManager")
    fun lineManager(recyclerView: RecyclerView, factory: LineManagers.LineManagerFactory?) {
        // Adds rather than replaces, so each rebinding with a factory stacks another decoration.
        if (factory != null) recyclerView.addItemDecoration(factory.create(recyclerView))
    }
}
