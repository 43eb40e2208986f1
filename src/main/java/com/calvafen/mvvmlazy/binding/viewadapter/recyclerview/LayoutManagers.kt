/*
 * Factories for the layoutManager binding attribute. Each one builds a new manager from the
 * RecyclerView's context when applied: a vertical list, or a grid of spanCount columns.
 */
package com.calvafen.mvvmlazy.binding.viewadapter.recyclerview

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

object LayoutManagers {
    fun interface LayoutManagerFactory {
        fun create(recyclerView: RecyclerView): RecyclerView.LayoutManager
    }

    @JvmStatic
    fun linear(): LayoutManagerFactory = LayoutManagerFactory { LinearLayoutManager(it.context) }

    @JvmStatic
    fun grid(spanCount: Int): LayoutManagerFactory = LayoutManagerFactory { GridLayoutManager(it.context, spanCount) }
}
