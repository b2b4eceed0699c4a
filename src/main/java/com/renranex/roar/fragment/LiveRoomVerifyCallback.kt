/*
 * Handles the verification result for entering a live room: failures are ignored, and a success
 * enters the audio room only when the room is live.
 */
package com.renranex.roar.fragment

import com.renranex.roar.result.LiveRoomInfoResult
import com.renranex.roar.utils.EnterRoomHelper

public class LiveRoomVerifyCallback : EnterRoomHelper.VerifyListener {
    private val fragmentHolder: SignInInfoCallback

    constructor(fragmentHolder: SignInInfoCallback) {
        this.fragmentHolder = fragmentHolder
    }

    public override fun onVerifyFaild(index: Int) {
    }

    public override fun onVerifySuccess(index: Int, result: LiveRoomInfoResult) {
        if (result.isLive) {
            // The room id comes from the holder's result and is turned into a string. The context
            // comes from the holder's listener fragment, and it is null if any link in that chain
            // is null.
            EnterRoomHelper.enterAudioRoom(this.fragmentHolder.result.id.toString() + "", "", this.fragmentHolder.listener?.fragment?.context, "推广渠道")
        }
    }
}
