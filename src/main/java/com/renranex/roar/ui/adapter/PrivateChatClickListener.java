/*
 * On a tap, opens a private chat with the bound user id by posting a PrivateChatBean through
 * ObserverManager. It then reports a GrowingIOFastSayHi event whose label depends on the current
 * room's type.
 */
package com.renranex.roar.ui.adapter;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.entity.PrivateChatBean;
import com.renranex.roar.growingBena.GrowingIOFastSayHi;
import com.renranex.roar.growingBena.GrowingUtils;
import com.renranex.roar.result.LiveRoomInfoResult;
import com.renranex.roar.utils.RoomStateHolder;
import com.renranex.roar.control.observer.ObserverManager;

class PrivateChatClickListener implements View.OnClickListener {
    final RoomMsgAdapter.TemplateViewHolder callback;
    final String userId;

    PrivateChatClickListener(RoomMsgAdapter.TemplateViewHolder callback, String userId) {
        this.callback = callback;
        this.userId = userId;
    }
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        ObserverManager.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_OPEN_PRIVATE_CHAT, new PrivateChatBean(userId,true));
        LiveRoomInfoResult result = RoomStateHolder.INSTANCE.getMResult();
        // With no room result held, no analytics event is sent, but the private-chat notification
        // above has already gone out.
        if (result != null) {
            int roomType = result.getRoomType();
            String sendType;
            // Room types 0 and 1 each get their own label. Every other value falls to the third
            // label, so type 2 and type 7 report the same thing.
            if (roomType == 0 ) {
                sendType = "多人派对";
            } else if(roomType == 1){
                sendType = "个人直播";
            }else{
                sendType = "连麦交友";
            }
            GrowingUtils.track(new GrowingIOFastSayHi(sendType));
        }
    }
}
