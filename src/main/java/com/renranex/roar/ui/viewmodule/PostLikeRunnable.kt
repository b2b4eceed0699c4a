/*
 * Sends a DynamicPostCallback's tag and enabled flag to DynamicModule.likeFlag as a LikeBean.
 */
package com.renranex.roar.ui.viewmodule

class PostLikeRunnable(private val callback: DynamicPostCallback) : Runnable {
    override fun run() {
        callback.dynamicModule.likeFlag.value = LikeBean(callback.tag, callback.enabled)
    }
}
