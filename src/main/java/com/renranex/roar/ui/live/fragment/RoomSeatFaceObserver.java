/*
 * Forwards a seat emoji message to the mic-seat fragment as a seat number, an emoji name and a
 * status index.
 */
package com.renranex.roar.ui.live.fragment;

import androidx.lifecycle.Observer;

import com.renranex.roar.entity.Message;

class RoomSeatFaceObserver implements Observer<Message.ChatRoomSeatFace> {
    final LiveRoomMicSeatListFragmentV2 fragment;

    RoomSeatFaceObserver(LiveRoomMicSeatListFragmentV2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Message.ChatRoomSeatFace chatRoomSeatFace) {
        // The seat number is boxed with Integer.valueOf before the call. A null message would
        // throw here.
        this.fragment.onRoomSeatEmojiFace(Integer.valueOf(chatRoomSeatFace.getmData().getSeat_no()), chatRoomSeatFace.getmData().getEmoji_name(), chatRoomSeatFace.getmData().getStatus_index());
    }
}
