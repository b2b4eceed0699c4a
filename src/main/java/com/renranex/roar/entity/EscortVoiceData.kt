/*
 * Holds the live state of an escort voice call, such as countdown, mute and speaker flags,
 * connection time, profit and income message.
 */
package com.renranex.roar.entity

import com.renranex.roar.result.BaseResult

class EscortVoiceData : BaseResult() {
    var countDown: Int = 0
    var muteState: Boolean = false
    var connTime: Int = 0
    var profit = 0.0
    var speakerOpenFlag: Boolean = false
    /**
     * A new instance starts in the CALLING state until code assigns another one.
     */
    var callingState: CallingState = CallingState.CALLING
    var currChannelData: EscortVoiceCallUserReslut? = null
    var escortVoiceCallIncome: Message.EscortVoiceCallIncome? = null
}
