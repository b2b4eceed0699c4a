/*
 * Reacts to a successful love-match request by building a LoveMatchResult that pairs the current
 * user as sender with the returned user as recipient. The result is published on ObserverCenter
 * and an analytics event is tracked. A guide event carrying the recipient's user id is then
 * published, and RoomStateHolder's user-guide flag decides which of the two guide keys it goes to.
 */
package com.renranex.roar.ui.live.fragment;

import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverCenter;
import com.renranex.roar.entity.Message;
import com.renranex.roar.entity.RoomFeedMsg;
import com.renranex.roar.result.SimpleUserResult;
import com.renranex.roar.utils.AnalyticsEvents;
import com.renranex.roar.utils.RoomStateHolder;
import com.renranex.roar.utils.UserHelper;

import unnamed.RoarCallback;

class LoveMatchSuccessListener extends RoarCallback<SimpleUserResult> {
    final LiveRoomMsgListViewModel viewModel;

    LoveMatchSuccessListener(LiveRoomMsgListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(SimpleUserResult result) {
        super.onSuccess(result);
        // Both the response and the cached user info must be present; otherwise nothing is
        // published or tracked.
        if (result != null && UserHelper.getUserInfo() != null) {
            RoomFeedMsg.From from = new RoomFeedMsg.From();
            from.setUserId(UserHelper.getUserId());
            from.setNickname(UserHelper.getUserInfo().getNickname());
            from.setSex(UserHelper.getUserInfo().getSex());
            RoomFeedMsg.To to = new RoomFeedMsg.To();
            to.setUserId(result.getId());
            to.setNickname(result.getNickname());
            to.setSex(result.getSex());
            Message.LoveMatchResult loveMatchResult = new Message.LoveMatchResult();
            // Data is attached first because the following lines fill it through getmData.
            loveMatchResult.setmData(new Message.LoveMatchResult.Data());
            loveMatchResult.getmData().setFrom(from);
            loveMatchResult.getmData().setTo(to);
            ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_LOVE_MATCH_RESULT_MSG, loveMatchResult);
            AbstractGrowingIO.getInstance().track(AnalyticsEvents.getD_LoveMatch_InfoFlowCard_Initiator());
            // With the flag set, the id goes to the key shared with the new-user guide; otherwise
            // it goes to the plain love-match guide key.
            if (RoomStateHolder.INSTANCE.getShowUserGuidFlag()) {
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SHOW_LOVE_MATCH_GUID_WITH_NEWUSER_GUID, Integer.valueOf(loveMatchResult.getmData().getTo().getUserId()));
            } else {
                ObserverCenter.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SHOW_LOVE_MATCH_GUID, Integer.valueOf(loveMatchResult.getmData().getTo().getUserId()));
            }
        }
    }
}
