/*
 * The lineManager binding attribute calls this factory to build an item decoration.
 */
package com.calvafen.mvvmlazy.binding.viewadapter.recyclerview

import androidx.recyclerview.widget.RecyclerView

object LineManagers {
    fun interface LineManagerFactory {
        fun create(recyclerView: RecyclerView): RecyclerView.ItemDecoration
    }
}
