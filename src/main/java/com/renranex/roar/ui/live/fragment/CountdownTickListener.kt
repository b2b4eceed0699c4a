/*
 * On each tick, plays the countdown sound through the game fragment, but only while that fragment
 * is attached.
 */
package com.renranex.roar.ui.live.fragment

import com.renranex.roar.entity.Message
import unnamed.TickListener

/**
 * @Description: 倒计时监听函数
 */
class CountdownTickListener(private val dialog: WodiGameFragment, private val start: Message.RoomSpyStart) : TickListener {
    /**
     * Tick回调
     */
    override fun onTick() {
        // isAdded keeps a tick that arrives after the fragment is detached from trying to play
        // audio.
        if (dialog.isAdded) {
            dialog.playAudio(WodiGameFragment.AUDIO_COUNTDOWN_TIMER)
        }
    }
}
