/*
 * Redraws the headdress list once user info reloads after a frame change, so the rows match the
 * refreshed user data.
 */
package com.renranex.roar.fragment

import com.renranex.roar.utils.UserHelper

class UserInfoRefreshCallback internal constructor(internal val owner: FrameChangeObserver) : UserHelper.UserInfoCallback {
    override fun onGetUserSuccess() {
        this.owner.fragment.mAdapter.notifyDataSetChanged()
    }
}
