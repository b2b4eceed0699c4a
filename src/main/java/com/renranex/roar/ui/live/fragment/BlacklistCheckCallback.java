/*
 * Handles the result of a user-list request: when the signed-in user's id appears in the returned
 * list, it shows a toast saying the user was kicked out of the room and broadcasts three
 * room-closing events through ObserverCenter.
 */
package com.renranex.roar.ui.live.fragment;

import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.result.UserInfoResult;
import com.renranex.roar.utils.LogUtils;
import com.renranex.roar.utils.ToastUtils;
import com.renranex.roar.utils.UserHelper;

import java.util.List;

import unnamed.RoarCallback;

class BlacklistCheckCallback extends RoarCallback<List<UserInfoResult>> {
    final LiveRoomMicSeatListViewModel viewModel;

    BlacklistCheckCallback(LiveRoomMicSeatListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
        public void onSuccess(List<UserInfoResult> userList) {
            super.onSuccess(userList);
            // A null or empty list sends nothing and shows nothing.
            if (userList != null && !userList.isEmpty()) {
                for (UserInfoResult user : userList) {
                    // The loop checks every entry and never breaks, so if the user's id appears
                    // twice, the toast and all three events are sent twice.
                    if (UserHelper.getUserId() == user.getId()) {
                        ToastUtils.showToast("你已被踢出房间");
                        LogUtils.i("xxxx", "checkMySelfInBlackList() finish()");

                        // The events go out in this order: close from the floating window,
                        // room-close notify, then finish the audio room.
                        ObserverCenter.getInstance().notifyDataChanged(IssueKey.INPUT_CLOSE_ROOM_FROM_FLOAT);
                        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_ROOM_CLOSE_NOTIFY);
                        ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_FINISH_LIVE_AUDIO_ROOM);
                    }
                }
            }
        }
}
