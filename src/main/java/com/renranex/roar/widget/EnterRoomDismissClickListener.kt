/*
 * Click handler on a confirm dialog that leaves the current room for another one. It runs the same
 * mic check as EnterRoomClickListener; when the user is on the mic it also releases SpyGameManager
 * before the down-mic broadcast. After starting entry into the room given by roomId and roomCode,
 * it dismisses the dialog and records an analytics event with GrowingIO.
 */
package com.renranex.roar.widget

import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.ui.dialog.ConfirmDialog
import com.renranex.roar.ui.live.activity.LiveRoomAudioViewModel
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.EnterRoomHelper
import com.renranex.roar.utils.SpyGameManager

class EnterRoomDismissClickListener(val marqueeView:LuckyGiftMarqueeView,val roomId:Int,val roomCode:String,val dialog:ConfirmDialog):View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        // The marquee's context must be a FragmentActivity, or this cast throws
        // ClassCastException.
        val layout = marqueeView.context as FragmentActivity
        val rp: LiveRoomAudioViewModel? =
            ViewModelProviders.of(layout).get(LiveRoomAudioViewModel::class.java)
        // The spy game is released only when the user is on the mic; otherwise only room entry,
        // dismissal and tracking run.
        if (rp?.isOnMicFlag()==true) {
            SpyGameManager.release()
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_DOWN_MIC,false)
        }
        EnterRoomHelper.enterAudioRoom(roomId.toString(),"",marqueeView.mContext,roomCode,false)
        // Dismissal comes after the enter request, so the dialog stays up until entry has been
        // started.
        dialog.dismiss()
        // Tracking is the last step and runs on every click, whatever the mic state.
        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_UndercoverEscape())
    }

}
