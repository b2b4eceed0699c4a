package com.renranex.roar.ui.viewmodule

import com.renranex.roar.fragment.FollowFragment
import com.renranex.roar.result.BaseResult

import unnamed.RoarCallback

class FollowListUnfollowCallback(private val listener: FollowFragment.OnOperSuccessListener) : RoarCallback<BaseResult>() {
    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        // Only success notifies the listener. Failures leave it uncalled.
        listener.onOperSuccess()
    }
}
