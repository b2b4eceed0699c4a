/*
 * Turns a fetched user profile into a welcome message and adds it to the room message list through
 * the view model. The sender is filled from the profile and the current room, and the recipient
 * from the logged-in user. The finished message is then appended with addMessage.
 */
package com.renranex.roar.ui.live.fragment;

import com.renranex.roar.entity.RoomFeedMsg;
import com.renranex.roar.result.SimpleUserResult;
import com.renranex.roar.utils.RoomStateHolder;
import com.renranex.roar.utils.UserHelper;

import unnamed.RoarCallback;

class WelcomeMessageCallback extends RoarCallback<SimpleUserResult> {
    final LiveRoomMsgListViewModel viewModel;

    WelcomeMessageCallback(LiveRoomMsgListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSuccess(SimpleUserResult result) {
        super.onSuccess(result);
        // A null result adds nothing.
        if (result != null) {
            RoomFeedMsg.ReceiveMsg msg = new RoomFeedMsg.ReceiveMsg();
            msg.setAction("");
            RoomFeedMsg.ReceiveMsg.Data data = new RoomFeedMsg.ReceiveMsg.Data();
            RoomFeedMsg.From from = new RoomFeedMsg.From();
            from.setAvatar(result.getAvatar());
            from.setLevel(result.getLevel().getLevel());
            from.setNickname(result.getNickname());
            from.setUserId(result.getId());
            from.setVip_card_id(result.getRoomInfo().getVip_card_id());
            // Comparing from the string constant keeps a null identity from throwing; it simply
            // yields false for both flags.
            from.setIs_admin("ADMIN".equals(result.getRoomInfo().getIdentity()));
            from.setIs_owner("OWNER".equals(result.getRoomInfo().getIdentity()));
            from.setRoom_level(result.getRoomInfo().getLevel().getLevel());
            from.setRoom_id(RoomStateHolder.INSTANCE.getCurrRoomID());
            from.setSex(result.getSex());
            from.setCuteId(result.getCuteId());
            from.setRank(result.getRoomInfo().getRank());
            data.setFrom(from);
            RoomFeedMsg.To to = new RoomFeedMsg.To();
            // Without cached user info, the method returns before addMessage, so the sender built
            // above is dropped.
            if (UserHelper.getUserInfo() == null) {
                return;
            }
            to.setNickname(UserHelper.getUserInfo().getNickname());
            // The recipient gets the current user's nickname but a user id of -1 rather than the
            // real id.
            to.setUserId(-1);
            data.setTo(to);
            data.setContent("@你 欢迎~");
            msg.setData(data);
            this.viewModel.addMessage(msg);
        }
    }
}
