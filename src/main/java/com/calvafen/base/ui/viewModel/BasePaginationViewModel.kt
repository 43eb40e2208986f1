package com.calvafen.base.ui.viewModel

import androidx.lifecycle.MutableLiveData
import com.calvafen.mvvmlazy.base.BaseViewModel
import com.calvafen.mvvmlazy.binding.viewadapter.swiperefresh.SmartRefreshState
import com.calvafen.mvvmlazy.widget.MultiStateView
import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * The base of a paged list (base_view_pagination): the subclass loads a page in requestPage and
 * answers with onPageLoaded (null when it failed); the state view and refresh layout follow.
 */
abstract class BasePaginationViewModel<T> : BaseViewModel() {
    val viewState = MutableLiveData(MultiStateView.ViewState.LOADING)
    val smartRefreshState = MutableLiveData<SmartRefreshState>()
    abstract val mAdapter: BaseQuickAdapter<T, *>
    /**
     * page is the last page that loaded. A failed load leaves it unchanged, so loadMore asks for
     * the same next page again.
     */
    var page = 1
        private set
    open val pageSize = 20

    /** Reloads from the first page. */
    val reTryLoad: () -> Unit = { requestPage(1, pageSize) }

    /** Loads the next page. */
    val loadMore: () -> Unit = { requestPage(page + 1, pageSize) }

    protected abstract fun requestPage(page: Int, pageSize: Int)

    override fun initData() {
        super.initData()
        // The first page is requested as soon as the view model sets up its data.
        reTryLoad()
    }

    /**
     * A null list is a failure and keeps whatever is shown; ERROR appears only when nothing is
     * shown at all.
     */
    protected fun onPageLoaded(target: Int, list: List<T>?) {
        if (list != null) {
            page = target
            if (target == 1) mAdapter.setList(list) else mAdapter.addData(list)
        }
        viewState.value = when {
            list == null && mAdapter.data.isEmpty() -> MultiStateView.ViewState.ERROR
            mAdapter.data.isEmpty() -> MultiStateView.ViewState.EMPTY
            else -> MultiStateView.ViewState.CONTENT
        }
        smartRefreshState.value = when {
            // Page 1 always finishes the refresh, however many rows came back.
            target == 1 -> SmartRefreshState.REFRESH_FINISH
            // A short page ends paging: with 20 per page, 13 rows gives NO_MORE_DATA.
            list != null && list.size < pageSize -> SmartRefreshState.NO_MORE_DATA
            else -> SmartRefreshState.LOAD_MORE_FINISH
        }
    }
}
