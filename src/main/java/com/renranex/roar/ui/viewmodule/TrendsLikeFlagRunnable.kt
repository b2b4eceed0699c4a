package com.renranex.roar.ui.viewmodule

/**
 * Posts the like state that TrendsLikeCallback captured, once its delay ends.
 */
class TrendsLikeFlagRunnable constructor(private val owner: TrendsLikeCallback) : Runnable {
    override fun run() {
        val likeBean = LikeBean(owner.likeId, owner.liked)
        owner.viewModel.likeFlag.value = likeBean
    }
}
