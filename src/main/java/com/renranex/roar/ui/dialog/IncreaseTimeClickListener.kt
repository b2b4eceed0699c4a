/*
 * On click, requests extra group-battle time for the current room, using the minutes of the option
 * at owner.selectedIndex; the response goes to AddTimeCallback.
 */
package com.renranex.roar.ui.dialog

import android.view.View
import com.renranex.roar.network.repository.LiveRoomRepository
import com.renranex.roar.utils.RoomStateHolder
import com.renranex.roar.utils.ToastUtils

class IncreaseTimeClickListener(val owner: IncreaseTimeDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        try {
            // status 2: the punishment stage has started
            if (RoomStateHolder.mResult?.roomGameData?.data?.status == 2) {
                ToastUtils.showToast("已进入惩罚阶段，无法加时")
                owner.dismiss()
                return
            }
            // Without time info, or with an empty option list, the click does nothing.
            owner.timeInfo ?: return
            if (owner.timeInfo?.addTimeList?.isEmpty() == true) return
            // selectedIndex must be a valid index into addTimeList; otherwise the exception is
            // caught and nothing is sent.
            LiveRoomRepository.increaseGroupBattleTime(RoomStateHolder.currRoomID, owner.timeInfo?.addTimeList!![owner.selectedIndex].minutes).enqueue(AddTimeCallback(this))
        } catch (e: Exception) {
        }
    }
}
