/*
 * When run, this re-enables layout on the scrollable room view group held in the listener's first
 * reference and shows its content. It then reads the room change list from the activity's view
 * model to decide whether to switch manual scrolling back on.
 */
package com.renranex.roar.ui.dialog

import androidx.lifecycle.ViewModelProviders
import com.renranex.roar.result.RoomChangeListResult
import com.renranex.roar.ui.live.activity.LiveAudioRoomActivity
import com.renranex.roar.ui.live.activity.LiveRoomAudioViewModel
import com.renranex.roar.widget.LiveRoomVerticalScrollableViewGroup

class EnableScrollRunnable(private val holder: DismissDelayListener): Runnable {

    override fun run() {
        (holder.firstRef.element as LiveRoomVerticalScrollableViewGroup).setEnableLayout(true)
        (holder.firstRef.element as LiveRoomVerticalScrollableViewGroup).showContentView()
        val mViewModel = ViewModelProviders.of(holder.secondRef.element as LiveAudioRoomActivity).get(LiveRoomAudioViewModel::class.java)
        if (mViewModel.roomChangeList.value != null && (mViewModel.roomChangeList.value as RoomChangeListResult?)?.items != null) {
            val count = (mViewModel.roomChangeList.value as RoomChangeListResult?)?.items?.size ?: 0
            // Two or more items are needed. With one or none, manual scrolling is left as it was.
            if (count >= 2) {
                (holder.secondRef.element as LiveAudioRoomActivity).setEnableManualScroll(true)
            }
        }

    }
}
