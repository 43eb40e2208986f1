/*
 * A binding is attached once per holder when the holder is created, then looked up and refreshed
 * on every convert.
 */
package com.calvafen.mvvmlazy.binding.viewadapter.recyclerview

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A list adapter whose item views are data-bound: each item goes with its binding to convertItem.
 */
abstract class DataBindingAdapter<T, B : ViewDataBinding>(layoutResId: Int) :
    BaseQuickAdapter<T, BaseViewHolder>(layoutResId) {

    /**
     * The binding is kept on the item view rather than returned, which is how getBinding in
     * convert finds it.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<B>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: T) {
        val binding = DataBindingUtil.getBinding<B>(holder.itemView)
        convertItem(holder, binding, item)
        // Applies convertItem's changes immediately, before the row is laid out, instead of on the
        // next frame.
        binding?.executePendingBindings()
    }

    abstract fun convertItem(holder: BaseViewHolder, binding: B?, item: T)
}
