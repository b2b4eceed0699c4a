package com.renranex.roar.fragment

import android.content.Intent
import com.renranex.roar.entity.RoomData
import com.renranex.roar.ui.activity.VerifyIDActivity
import com.renranex.roar.ui.dialog.RoomListDialog
import androidx.lifecycle.Observer

/**
 * @Description 首页openroom的时候列表返回观察
 */
internal class MainRoomOpenRoomListObserver(val fragment: MainRoomFragment) : Observer<List<RoomData>> {
    override fun onChanged(roomDatas: List<RoomData>?) {
        // A null or empty list sends the user to VerifyIDActivity.
        if (roomDatas == null || roomDatas.isEmpty()) {
            fragment.startActivity(
                Intent(
                    fragment.activity,
                    VerifyIDActivity::class.java
                )
            )
        } else if (roomDatas.size == 1) {
            // A single room opens directly, and its id is stored as tabIndex.
            fragment.tabIndex = roomDatas[0].id
            fragment.viewModel.openRoom(fragment.tabIndex)
        } else {
            val activity = fragment.activity
            // A dialog cannot be shown on a missing or finishing activity, so in that case nothing
            // is shown.
            if (activity != null && !activity.isFinishing) {
                RoomListDialog(
                    activity
                ).apply {
                    setData(roomDatas.toMutableList())
                }.show()
            }
        }
    }
}
