package com.renranex.roar.ui.activity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.renranex.roar.ui.viewmodule.RoomSettingViewModel

class RoomTopicConfirmClickListener(private val roomTopicActivity: RoomTopicActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        // lastRoomTopic is read at click time, so the latest selected topic is sent. Only its id
        // goes to the TOPIC setting.
        roomTopicActivity.viewModel.modifyRoomInfo(topicId = roomTopicActivity.lastRoomTopic.id, type = RoomSettingViewModel.RoomSettingType.TOPIC)

    }

}
