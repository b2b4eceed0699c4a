/*
 * Enters another audio room through EnterRoomHelper, using the fragment's activity, when the entry
 * is clicked.
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.utils.EnterRoomHelper;
import com.renranex.roar.utils.RoomStateHolder;

/** Room enter / click listener */
class RoomEnterClickListener implements View.OnClickListener {
    final LiveRoomMsgListFragment fragment;
    final int position;
    final int roomId;

    RoomEnterClickListener(LiveRoomMsgListFragment fragment, int position, int roomId) {
        this.fragment = fragment;
        this.position = position;
        this.roomId = roomId;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);

        // Both guards must hold. Position 0 never navigates, and a roomId equal to getLastRoomId()
        // is ignored. For example, position 2 with roomId 15 while the last room id is 15 makes no
        // call.
        if (position > 0 && RoomStateHolder.INSTANCE.getLastRoomId() != roomId) {
            EnterRoomHelper.enterAudioRoom("" + roomId, "", fragment.getActivity(), "大喇叭点击");
        }
    }
}
