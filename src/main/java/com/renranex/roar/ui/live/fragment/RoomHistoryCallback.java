/*
 * Replays a room's message history and then fetches the public config. Each history item is parsed
 * from JSON into a RoomFeedMsg.ReceiveMsg and broadcast as ISSUE_KEY_ROOM_RECEIVE_MSG in list
 * order. FlintConfigCallback then handles the public list request.
 */
package com.renranex.roar.ui.live.fragment;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.entity.RoomFeedMsg;
import com.renranex.roar.network.repository.FlintRepository;
import com.renranex.roar.result.RoomHistoryResult;
import com.renranex.roar.utils.JsonUtils;

import unnamed.RoarCallback;

class RoomHistoryCallback extends RoarCallback<RoomHistoryResult> {
    final LiveRoomTitleViewModel viewModel;

    RoomHistoryCallback(LiveRoomTitleViewModel liveRoomTitleViewModel) {
        this.viewModel = liveRoomTitleViewModel;
    }

    @Override // unnamed.RoarCallback
    public void onSuccess(RoomHistoryResult result) {
        super.onSuccess(result);
        if (result.getItems() != null) {
            for (String str : result.getItems()) {
                RoomFeedMsg.ReceiveMsg receiveMsg = JsonUtils.fromJsonString(str, RoomFeedMsg.ReceiveMsg.class);
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_RECEIVE_MSG, receiveMsg);
            }
        }
        // The config request is queued even when the history has no items, and only after every
        // history message has been broadcast.
        FlintRepository.instance.getFlintPublicList().enqueue(new FlintConfigCallback(this));
    }
}
