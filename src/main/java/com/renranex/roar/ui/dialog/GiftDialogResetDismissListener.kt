package com.renranex.roar.ui.dialog

import android.content.DialogInterface
import com.renranex.roar.R
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.utils.VoicePlayerManager
import com.renranex.roar.utils.CountdownTimerManager
import com.renranex.roar.widget.RoomSelectTargetUserView
import com.renranex.roar.widget.SendGiftBar

internal class GiftDialogResetDismissListener(private val dialog: GiftDialog) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
        // Clears the target user, auto-select, mic selection and gift count so the next open
        // starts with nothing chosen.
        dialog.run {
            selectedUser = null
            hasTargetUser = false
            resetAutoSelect()
            findViewById<RoomSelectTargetUserView>(R.id.selectUserV).resetAllMic()
            findViewById<SendGiftBar>(R.id.sendV).resetCount()
            // Unregisters the dialog so it stops getting events once dismissed.
            ObserverCenter.getInstance().removeObserver(this)
            // Frees the audio player and closes the countdown timer.
            VoicePlayerManager.getInstance().release()
            CountdownTimerManager.instance.closeTimer()
        }
    }
}
