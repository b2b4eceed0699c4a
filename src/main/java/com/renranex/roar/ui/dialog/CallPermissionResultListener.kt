/*
 * Handles the result of the permission request for an escort call, either starting the call screen
 * or tearing the call down.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.lzf.easyfloat.interfaces.OnPermissionResult
import com.renranex.roar.utils.EscortVoiceManager
import com.renranex.roar.utils.MediaPlayerHelper

class CallPermissionResultListener(private val owner: EscortCallClickListener, private val view: View) : OnPermissionResult{
        override fun permissionResult(isOpen: Boolean) {
            if(isOpen){
                owner.launcher.startCallActivity(owner.escortCall, view)
            } else {
                // When permission is denied, this closes the launcher and stops the looping media
                // player and the voice service. It then refuses this call id with a message asking
                // the user to allow the microphone.
                owner.launcher.dismiss()
                MediaPlayerHelper.stopLoopingMediaPlayer()
                EscortVoiceManager.stopService()
                val callId = owner.escortCall.getmData().call_id
                EscortVoiceManager.escortVoiceRefuse(callId, "请去设置允许麦克风权限，否则无法接通语音通话")
            }
        }
    }
