/*
 * Redraws the floating-screen fragment's adapter once user info loads, so items that depend on
 * user data refresh.
 */
package com.renranex.roar.fragment

import com.renranex.roar.utils.UserHelper

class UserFetchCallback internal constructor(private val observer: FloatingScreenSuccessObserver) :
    UserHelper.UserSuccessListener {

    override fun onGetUserSuccess() {
        observer.fragment.mAdapter.notifyDataSetChanged()
    }
}
