package com.renranex.roar.ui.viewmodule

/**
 * Posts the like state that TrendLikeCallback2 captured, once its delay ends.
 */
class LikeFlagRunnable2 constructor(private val owner: TrendLikeCallback2) : Runnable {
    override fun run() {
        val likeBean = LikeBean(owner.likeId, owner.liked)
        owner.viewModel.likeFlag.value = likeBean
    }
}
