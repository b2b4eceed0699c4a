/*
 * Receives the float-permission result for EscortPermissionClickListener. A grant runs the stored
 * success callback. A denial stops the voice service, then cancels the call when sessionId is null
 * or refuses that session otherwise.
 */
package com.renranex.roar.ui.escortvoice

import com.lzf.easyfloat.interfaces.OnPermissionResult
import com.renranex.roar.utils.EscortVoiceManager

class PermissionResultCallback internal constructor(private val owner: EscortPermissionClickListener) : OnPermissionResult {
    override fun permissionResult(isOpen: Boolean) {
        if (isOpen) {
            owner.callback.permissionSuccess()
        } else {
            EscortVoiceManager.stopService()
            if (owner.sessionId == null) {
                EscortVoiceManager.escortVoiceCancel()
            } else {
                EscortVoiceManager.escortVoiceRefuse(owner.sessionId!!)
            }
        }
    }
}
