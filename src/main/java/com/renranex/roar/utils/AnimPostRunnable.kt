/*
 * Posts an AnimViewResizer that carries this config onto the uiHandler reached through the outer
 * chain of GiftAnimListener.
 */
package com.renranex.roar.utils

import com.tencent.qgame.animplayer.AnimConfig

internal class AnimPostRunnable(val outer: GiftAnimListener, val config: AnimConfig) : Runnable {
    override fun run() {
        outer.wrapper.outer.uiHandler.post(AnimViewResizer(this))
    }

}
