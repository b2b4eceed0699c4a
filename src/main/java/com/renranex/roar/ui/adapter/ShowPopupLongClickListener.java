/*
 * On a long press of a received chat message, shows a copy popup anchored on the pressed view,
 * holding the message text and the sender's nickname and id.
 */
package com.renranex.roar.ui.adapter;

import android.view.View;

import com.renranex.roar.entity.RoomFeedMsg;
import com.renranex.roar.utils.ScreenUtil;
import com.renranex.roar.utils.UserHelper;

import unnamed.CopyOperPopupWindow;

class ShowPopupLongClickListener implements View.OnLongClickListener {
    final RoomMsgAdapter.ReceiveMsgViewHolder holder;
    final RoomFeedMsg.ReceiveMsg message;

    ShowPopupLongClickListener(RoomMsgAdapter.ReceiveMsgViewHolder receiveMsgViewHolder, RoomFeedMsg.ReceiveMsg receiveMsg) {
        this.holder = receiveMsgViewHolder;
        this.message = receiveMsg;
    }

    @Override
    public boolean onLongClick(View view) {
        try {
            // Muted users get no popup.
            if (UserHelper.INSTANCE.isShutUp()) {
                return false;
            }
            // Text starting with "/", such as "/help", gets no popup.
            if (this.holder.contentView.getText() != null && this.holder.contentView.getText().toString().startsWith("/")) {
                return false;
            }
            CopyOperPopupWindow copyWindow = new CopyOperPopupWindow(this.holder.contentView.getContext());
            copyWindow.setData(this.holder.contentView.getText().toString(), this.message.getData().getFrom().getNickname(), this.message.getData().getFrom().getUserId());
            copyWindow.showOnAnchor(view, 1, 4, 0, -ScreenUtil.dp2px(2));
        } catch (Exception unused) {
            // a failure to show the popup is ignored
        }
        // Returns false on every path, including after the popup shows, so the long click is never
        // reported as consumed. Any exception while building or showing the popup is swallowed.
        return false;
    }
}
