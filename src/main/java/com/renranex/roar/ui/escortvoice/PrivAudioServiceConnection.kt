/*
 * Connects the detail activity to the foreground audio service. On connect, it stores the binder
 * in both the activity and EscortVoiceManager, then passes the caller, callee and direction. On
 * disconnect, it clears only the activity's copy.
 */
package com.renranex.roar.ui.escortvoice

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.renranex.roar.service.PrivAudioChatForeGroundService
import com.renranex.roar.utils.EscortVoiceManager

class PrivAudioServiceConnection(private val activity: EscortVoiceDetailActivity) : ServiceConnection{

    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        // This cast throws ClassCastException if the bound service returns another binder type.
        activity.serviceBinder = service as PrivAudioChatForeGroundService.ServiceBinder
        EscortVoiceManager.setServiceBinder(activity.serviceBinder)
        // A null direction is sent as an empty string.
        activity.serviceBinder?.setVoiceCallInfo(activity.callingUserID, activity.calledUserID, activity.callDirection.orEmpty())
    }

    override fun onServiceDisconnected(name: ComponentName) {
        // EscortVoiceManager keeps the binder it was given on connect.
        activity.serviceBinder = null
    }

}
