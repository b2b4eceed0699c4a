/*
 * Handles the result of opening a room. On true, it shows a success toast and, if tabIndex is
 * positive, enters the audio room with tabIndex as its id. False does nothing.
 */
package com.renranex.roar.fragment

import androidx.lifecycle.Observer
import com.renranex.roar.utils.EnterRoomHelper
import com.renranex.roar.utils.ToastUtils

class RoomOpenObserver(private val fragment: MainRoomFragment): Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        if (t) {
            ToastUtils.showToast("开启房间成功")
            if (fragment.tabIndex > 0 ) {
                // context is null when the fragment is detached, and then no room is entered.
                fragment.context?.apply {
                    EnterRoomHelper.enterAudioRoom(fragment.tabIndex.toString(), "", this, "主播开播房间")
                }
            }else{
                ToastUtils.showToast("openRoomId错误!")
            }

        }
    }
}
