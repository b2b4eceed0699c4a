/*
 * Forwards a successful like-list result to FollowVM.likeData after the base success handling, so
 * observers of that LiveData receive it.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.MeetingSayHiPersonListResult
import unnamed.RoarCallback

/**
 *   点赞信息
 */
class LikeCallback constructor(val viewModel: FollowVM) : RoarCallback<MeetingSayHiPersonListResult>() {
    override fun onSuccess(result: MeetingSayHiPersonListResult) {
        super.onSuccess(result)
        viewModel.likeData.value = result
    }
}
