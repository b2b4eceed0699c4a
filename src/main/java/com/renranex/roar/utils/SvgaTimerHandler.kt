/*
 * Handler with two codes. 256 re-sends itself every 100 ms and runs timerAction, so one send
 * starts a repeating tick. 257 plays the next queued SVGA.
 */
package com.renranex.roar.utils

import android.os.Handler
import android.os.Message

internal class SvgaTimerHandler : Handler() {

    override fun handleMessage(msg: Message?) {
        super.handleMessage(msg)
        when (msg?.what) {
            // 定时器：每100毫秒执行一次
            256 -> {
                sendEmptyMessageDelayed(256, 100)
                SvgaQueueManager.timerAction()
            }
            // 播放下一个动画
            257 -> {
                SvgaQueueManager.showSvga()
            }
        }
    }
}
