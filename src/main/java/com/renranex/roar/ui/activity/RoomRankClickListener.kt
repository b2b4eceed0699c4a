/*
 * On click, opens ModifyRoomRankActivity from the given RoomSettingActivity, passing the current
 * room ID and room password as extras.
 */
package com.renranex.roar.ui.activity

import android.content.Intent
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.live.activity.ModifyRoomRankActivity
import com.renranex.roar.utils.RoomStateHolder

//修改房间排行榜的点击监听
class RoomRankClickListener(private val activity: RoomSettingActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        val intent = Intent(activity, ModifyRoomRankActivity::class.java)
        // Both values are read from RoomStateHolder at click time, so they reflect whichever room
        // is current when tapped.
        intent.putExtra("key_room_id", RoomStateHolder.currRoomID)
        intent.putExtra("key_room_password", RoomStateHolder.roomPass)
        activity.startActivity(intent)
    }
}
