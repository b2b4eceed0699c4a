/*
 * Click handler on the lucky-gift marquee that moves the user into another audio room. It looks up
 * the room's LiveRoomAudioViewModel from the hosting activity and takes the user off the mic first
 * if needed. It then asks EnterRoomHelper to enter the room given by roomId and roomCode.
 */
package com.renranex.roar.widget

import android.view.View

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.control.observer.IssueKey
import com.renranex.roar.control.observer.ObserverCenter
import com.renranex.roar.ui.live.activity.LiveRoomAudioViewModel
import com.renranex.roar.utils.EnterRoomHelper

class EnterRoomClickListener(val marqueeView: LuckyGiftMarqueeView,val roomId:Int,val roomCode:String):View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        // The marquee's context must be a FragmentActivity, or this cast throws
        // ClassCastException.
        val layout = marqueeView.context as FragmentActivity
        val rp: LiveRoomAudioViewModel? =
            ViewModelProviders.of(layout).get(LiveRoomAudioViewModel::class.java)
        // A down-mic notification with false is broadcast only when the flag is true; a null view
        // model or a false flag skips it.
        if (rp?.isOnMicFlag()==true) {
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_DOWN_MIC,false)
        }
        // Uses the marquee's mContext, not the activity cast above.
        EnterRoomHelper.enterAudioRoom(roomId.toString(),"",marqueeView.mContext,roomCode,false)
    }

}
