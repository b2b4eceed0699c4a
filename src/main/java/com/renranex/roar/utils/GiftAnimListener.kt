/*
 * Reacts to playback events of one queued gift animation and updates the queue reached through
 * wrapper.outer, which holds the stating flag, the gift list and the handlers.
 */
package com.renranex.roar.utils

import android.text.TextUtils
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.inter.IAnimListener

class GiftAnimListener(internal val wrapper: GiftQueueTask) : IAnimListener {

    override fun onVideoStart() {}

    override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {}

    override fun onVideoComplete() {
        // A gift that also carries an SVGA address goes straight on to SVGA playback; stating and
        // the list are left unchanged on this path.
        if (wrapper.data.getmReceiveGift() != null && !TextUtils.isEmpty(wrapper.data.getmReceiveGift()
                .svgaUrl)
        ) {
            wrapper.outer.playSvgaDirect(wrapper.data)
            return
        }
        // stating is cleared and gifts at or above QUEUE_MAX_COIN are removed before SHOW_SVGA_MSG
        // goes out, so the handler sees the updated queue.
        wrapper.outer.stating = false
        if (wrapper.data.typeCoins >= wrapper.outer.QUEUE_MAX_COIN) {
            /**达到队列最大金币值的礼物，播放完毕后就移除**/
            wrapper.outer.list.remove(wrapper.data)
        }
        wrapper.outer.mHandler?.sendEmptyMessage(wrapper.outer.SHOW_SVGA_MSG)
    }

    override fun onVideoDestroy() {}

    /**
     * On failure the entry is removed whatever its coin value, unlike on completion.
     */
    override fun onFailed(errorType: Int, errorMsg: String?) {
        wrapper.outer.stating = false
        wrapper.outer.list.remove(wrapper.data)
        VideoPlayer.instance.buryingPoint(wrapper.data.giftID, "礼物")
    }

    /**
     * Config handling is posted to uiHandler; returning true accepts the config.
     */
    override fun onVideoConfigReady(config: AnimConfig): Boolean {
        wrapper.outer.uiHandler.post(AnimPostRunnable(this,config))
        return true
    }
}
