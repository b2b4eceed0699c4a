/*
 * Hands a posted comment reply to sentCommentBackResponse, tagged with the position it was sent
 * for.
 */
package com.renranex.roar.ui.viewmodule

import com.renranex.roar.entity.CommentBacks
import unnamed.RoarCallback

class SentCommentBackCallback(val trendDetailModule: TrendDetailViewModule, private val position: Int)
    : RoarCallback<CommentBacks>() {
    override fun onSuccess(backs: CommentBacks?) {
        super.onSuccess(backs)
        // A null reply skips the tagging but is still posted, so observers must handle null.
        backs?.apply {
            this.subCommentsPosition = position
        }
        trendDetailModule.sentCommentBackResponse.value = backs
    }
}
