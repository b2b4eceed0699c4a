/*
 * Posts an AnimLayoutRunnable carrying this listener and AnimConfig onto
 * GiftQueueManager.uiHandler.
 */
package com.renranex.roar.utils

import com.tencent.qgame.animplayer.AnimConfig

class AnimConfigPoster(val holder:GiftQueueMp4AnimListener, val config:AnimConfig) :Runnable{
    override fun run() {
        GiftQueueManager.uiHandler.post(AnimLayoutRunnable(this))
    }

}
