package com.renranex.roar.ui.viewmodule

import com.renranex.roar.fragment.FollowFragment
import com.renranex.roar.result.BaseResult
import unnamed.RoarCallback

/**
 * The listener is non-null here, so every success reaches it.
 */
class SearchUserUnfollowCallback(private val followOperListener: FollowFragment.OnOperSuccessListener) :
    RoarCallback<BaseResult>() {
    override fun onSuccess(result: BaseResult) {
        super.onSuccess(result)
        followOperListener.onOperSuccess()
    }
}
