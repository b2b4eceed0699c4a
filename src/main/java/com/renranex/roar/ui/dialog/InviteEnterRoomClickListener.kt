/*
 * When the invite is tapped, enters the inviter's audio room by its id and the invitation id. It
 * then cancels the dialog's countdown, dismisses the dialog allowing state loss, and records an
 * analytics event.
 */
package com.renranex.roar.ui.dialog

import android.view.View

import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.renranex.roar.entity.EnterRoomInfo
import com.renranex.roar.utils.AnalyticsEvents
import com.renranex.roar.utils.EnterRoomHelper

class InviteEnterRoomClickListener(
    private val info: EnterRoomInfo,
    private val dialog: InvitedDialog
) : View.OnClickListener{
    override fun onClick(v: View?) {
        EnterRoomHelper.invitationEnterAudioRoom(info.curr_room_id.toString(),"",dialog.context,"邀请进房",true,info.id.toString())
        // The countdown is stopped so that it does not keep running against a dismissed dialog.
        dialog.downTimer?.cancel()
        dialog.dismissAllowingStateLoss()

        AbstractGrowingIO.getInstance().track(AnalyticsEvents.getB_RoomInvite_FindHe())
    }
}
