/*
 * Click handler for closing the floating room window from the main screen. While a spy game runs
 * and the current player is alive, control goes to the activity's game back-out flow. Otherwise a
 * close-room event is broadcast and the held message and live room info are cleared.
 */
package com.renranex.roar.ui.main

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.SpyGameManager

internal class CloseFloatRoomClickListener(private val activity: MainActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        //游戏中
        if (SpyGameManager.isGameing() && SpyGameManager.isCurGamePlayerNotDie()) {
            // Both checks must pass to get here, so a dead player falls through to the normal
            // close.
            activity.backGameSecConfigure()
        } else {
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.INPUT_CLOSE_ROOM_FROM_FLOAT)
            RoomStateHolder.setMsgContent(null)
            RoomStateHolder.setLiveRoomInfo(null)
        }
    }
}
