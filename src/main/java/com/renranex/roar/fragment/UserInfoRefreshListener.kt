/*
 * Once user info loads, redraws the bubble adapter of the fragment held by
 * BubbleDecorationSetSuccessObserver.
 */
package com.renranex.roar.fragment

import com.renranex.roar.utils.UserHelper

/**
 * User refresh listener
 */
class UserInfoRefreshListener internal constructor(private val owner: BubbleDecorationSetSuccessObserver)
    : UserHelper.UserSuccessListener {

    override fun onGetUserSuccess() {
        owner.fragment.mAdapter.notifyDataSetChanged()
    }
}
