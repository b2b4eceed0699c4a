/*
 * When run, copies the like flag held by the given TrendLikeCallback into that callback module's
 * LiveData.
 */
package com.renranex.roar.ui.viewmodule

internal class LikeFlagRunnable(private val parent:TrendLikeCallback): Runnable {
    override fun run() {
        parent.module.likeFlag.value = parent.likeFlag
    }

}
