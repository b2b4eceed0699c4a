/*
 * Updates the gift total shown on a mic seat when a total-change message arrives from the shared
 * live data.
 */
package com.renranex.roar.ui.live.fragment;

import androidx.lifecycle.Observer;

import com.renranex.roar.entity.Message;

class GiftTotalChangeObserver implements Observer<Message.SndGiftUserTotalChange> {
    GiftTotalChangeObserver(LiveRoomMicSeatListFragmentV2 fragment) {
        this.fragment = fragment;
    }

    final LiveRoomMicSeatListFragmentV2 fragment;

    @Override
    public void onChanged(Message.SndGiftUserTotalChange msgData) {
        // In display mode 2, only messages with the action room_dating.user_total_change are
        // applied. In every other mode, each message is applied whatever its action.
        if (fragment.displayMode == 2) {
            if ("room_dating.user_total_change".equals(msgData.getAction())) {
                // The sender's user id is mapped to a UI seat number. Only a positive number is
                // updated, so 0 or below skips the message.
                int uiMicSeatNo = LiveRoomMicSeatListViewModel.getUiMicSeatNo(msgData.getmData().getUser_id());
                if(uiMicSeatNo > 0) {
                    fragment.updateUserTotalChanage(uiMicSeatNo, msgData.getmData().getTotal());
                }
            }
        } else {
            int uiMicSeatNo = LiveRoomMicSeatListViewModel.getUiMicSeatNo(msgData.getmData().getUser_id());
            if(uiMicSeatNo > 0) {
                fragment.updateUserTotalChanage(uiMicSeatNo, msgData.getmData().getTotal());
            }
        }
    }
}
