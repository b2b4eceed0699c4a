/*
 * Checks whether targetId appears in the returned followed list and publishes the answer to
 * isFollowed.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.result.MyFollowedListResult
import unnamed.RoarCallback

class FollowedCheckCallback(private val viewModel:JChatVM, private val targetId:Int?): RoarCallback<MyFollowedListResult>() {
    override fun onSuccess(t: MyFollowedListResult) {
        super.onSuccess(t)
        // A null targetId matches no entry, so isFollowed becomes false. A null dataList leaves
        // isFollowed untouched.
        val followed = t.dataList?.filter {
            val uid = targetId
            val oUid = it.id
            uid != null && oUid == uid
        }
        followed?.let {
            viewModel.isFollowed.value = it.isNotEmpty()
        }
    }
}
