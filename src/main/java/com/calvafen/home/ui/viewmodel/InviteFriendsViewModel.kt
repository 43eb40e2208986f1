/*
 * A view model for the invite-friends screen that only runs the base initialization.
 */
package com.calvafen.home.ui.viewmodel

import com.calvafen.mvvmlazy.base.BaseViewModel

class InviteFriendsViewModel : BaseViewModel() {
    private var TAG = "InviteFriendsViewModel"

    override fun initData() {
        super.initData()
    }
}
