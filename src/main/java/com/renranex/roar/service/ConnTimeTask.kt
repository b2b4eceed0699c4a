/*
 * Advances the shared call clock by one tick each time it runs. connTime goes up by one, a
 * positive countDown goes down by one and is broadcast, then the new connTime is broadcast and
 * passed to the floating view.
 */
package com.renranex.roar.service

import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.ui.escortvoice.EscortFloatManager
import com.renranex.roar.utils.EscortVoiceManager

object ConnTimeTask: Runnable {
    override fun run() {
        EscortVoiceManager.escortVoiceData.connTime++
        if (EscortVoiceManager.escortVoiceData.countDown > 0) {
            EscortVoiceManager.escortVoiceData.countDown--
            ObserverCenter.getInstance()
                .notifyDataChanged(
                    IssueKey.ISSUE_KEY_VOICE_COUNT_DOWN_TIME_NOTIFY,
                    EscortVoiceManager.escortVoiceData.countDown
                )
        }
        ObserverCenter.getInstance()
            .notifyDataChanged(
                IssueKey.ISSUE_KEY_VOICE_CONN_TIME_NOTIFY,
                EscortVoiceManager.escortVoiceData.connTime
            )
        EscortFloatManager.updateSuspensionFloatViewByTime(
            EscortVoiceManager.escortVoiceData.connTime
        )
    }
}
