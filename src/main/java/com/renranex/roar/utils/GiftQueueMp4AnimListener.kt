package com.renranex.roar.utils

import android.text.TextUtils
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.inter.IAnimListener

class GiftQueueMp4AnimListener(val holder:GiftQueueItemHolder) :IAnimListener{
    override fun onVideoStart() {
    }

    override fun onVideoRender(frame: Int, config: AnimConfig?) {
    }

    override fun onVideoConfigReady(config: AnimConfig): Boolean {
        // Layout is applied through the UI handler rather than inside this callback. Returning
        // true accepts the config.
        GiftQueueManager.uiHandler.post(AnimConfigPoster(this,config))
        return true
    }

    override fun onVideoComplete() {
        val data= holder.data
        val gift=data.getmReceiveGift()
        if(null!=gift) {
            // Gifts with an SVGA URL go on to play it and skip the queue cleanup below.
            if (!TextUtils.isEmpty(gift.svgaUrl)) {
                GiftQueueManager.playSvgaDirect(holder.data)
                return
            }
        }
        // Only items at or above QUEUE_MAX_COIN are removed here and stating is reset.
        if(holder.data.typeCoins>= GiftQueueManager.QUEUE_MAX_COIN) {
            GiftQueueManager.stating = false
            GiftQueueManager.list.remove(holder.data)
        }
        GiftQueueManager.mHandler?.sendEmptyMessage(GiftQueueManager.SHOW_SVGA_MSG)
    }

    override fun onVideoDestroy() {
    }

    override fun onFailed(code: Int, message: String?) {
        // On failure the item is dropped and reported, and no SHOW_SVGA_MSG is sent.
        GiftQueueManager.stating = false
        GiftQueueManager.list.remove(holder.data)
        VideoPlayer.instance.buryingPoint(holder.data.giftID, "礼物")
    }
}
