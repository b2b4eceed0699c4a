package com.renranex.roar.ui.viewmodule

/**
 * Posts the like state that TrendsLikeCallback captured, once its delay ends.
 */
class TrendsLikeFlagRunnable constructor(private val owner: TrendsLikeCallback) : Runnable {
    override fun run() {
        owner.viewModel.likeFlag.value = LikeBean(owner.likeId, owner.liked)
    }
}
