/*
 * Reacts to screen state broadcasts. Turning the screen off starts OnePixeActivity from
 * MainActivity, and unlocking sends the close event for it. Turning the screen on only logs.
 */
package com.renranex.roar.ui.main

import android.content.Intent
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.receiver.LockScreenBroadcastReceiver
import com.renranex.roar.ui.activity.OnePixeActivity
import com.renranex.roar.utils.LogUtils

class LockScreenListener(private val activity:MainActivity) : LockScreenBroadcastReceiver.ScreenStateListener {
    override fun onUserPresent() {
        LogUtils.i("xxxx", "onUserPresent")
        // The close event is sent on unlock, not on screen-on, so the one-pixel activity stays up
        // while the lock screen is still showing.
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_CLOSE_ONE_PIXE_ACTIVITY)
    }

    override fun onScreenOn() {
        LogUtils.i("xxxx", "onScreenOn")
    }

    override fun onScreenOff() {
        LogUtils.i("xxxx", "onScreenOff")
        // An activity is started each time the screen turns off.
        activity.startActivity(Intent(activity, OnePixeActivity::class.java))
    }
}
