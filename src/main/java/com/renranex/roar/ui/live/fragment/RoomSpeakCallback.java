/*
 * Reports the outcome of a room speak request on ObserverCenter, tagging both the success and the
 * error event with "MESSAGE".
 */
package com.renranex.roar.ui.live.fragment;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.result.BaseResult;

import unnamed.RoarCallback;

class RoomSpeakCallback extends RoarCallback<BaseResult> {
    final LiveRoomMsgListViewModel viewModel;

    RoomSpeakCallback(LiveRoomMsgListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onFail(int errorCode) {
        super.onFail(errorCode);
        // Only error code 4324 publishes the speak-error event; other failures get just the base
        // handling.
        if (errorCode == 4324) {
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_SPEAK_ERROR, "MESSAGE");
        }
    }

    @Override
    public void onSuccess(BaseResult result) {
        super.onSuccess(result);
        // Every success publishes the OK event after the base handling.
        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_SPEAK_OK, "MESSAGE");
    }
}
