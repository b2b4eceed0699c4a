/*
 * Handles taps on the sender and receiver areas of a love-wall item. If that user's online status
 * is "CHATING", it enters the user's current audio room. Otherwise it opens the user's page. Both
 * paths pass the same source label.
 */
package com.renranex.roar.ui.activity

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renranex.roar.entity.LoveWallData
import com.renranex.roar.utils.EnterRoomHelper
import com.renranex.roar.utils.UserHelper
import com.draridex.hwpeiyuyin.R

class LoveWallItemChildClickListener(private val activity: LoveWallActivity) :
    BaseQuickAdapter.OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
        // A null view, or any other child id, does nothing.
        when (view?.id) {
            R.id.mSendLayout -> {
                // The item at position is cast to LoveWallData. A null item or null send_user
                // makes this check false, so the user page opens with a null id.
                if ("CHATING" == (activity.loveWallList[position] as LoveWallData?)?.send_user?.online_status) {
                    EnterRoomHelper.enterAudioRoom(
                        (activity.loveWallList[position] as LoveWallData?)?.send_user?.chating_room_id.toString(),
                        "",
                        activity,
                        "全站告白"
                    )
                } else {
                    UserHelper.enterUserPage(
                        activity,
                        (activity.loveWallList[position] as LoveWallData?)?.send_user?.id,
                        "全站告白"
                    )
                }
            }

            // Mirrors the sender branch, using receive_user instead of send_user.
            R.id.mReceiveLayout -> {
                if ("CHATING" == (activity.loveWallList[position] as LoveWallData?)?.receive_user?.online_status) {
                    EnterRoomHelper.enterAudioRoom(
                        (activity.loveWallList[position] as LoveWallData?)?.receive_user?.chating_room_id.toString(),
                        "",
                        activity,
                        "全站告白"
                    )
                } else {
                    UserHelper.enterUserPage(
                        activity,
                        (activity.loveWallList[position] as LoveWallData?)?.receive_user?.id,
                        "全站告白"
                    )
                }
            }
        }
    }

}
