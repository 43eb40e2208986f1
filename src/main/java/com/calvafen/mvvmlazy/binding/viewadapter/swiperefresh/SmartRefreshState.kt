package com.calvafen.mvvmlazy.binding.viewadapter.swiperefresh

/**
 * What the refresh layout is told after a load: refresh done, more loaded, or no more to load.
 */
enum class SmartRefreshState {
    /**
     * Each value maps to one finish call on the refresh layout.
     */
    REFRESH_FINISH, LOAD_MORE_FINISH, NO_MORE_DATA
}
