/*
 * On a tap, requests a jump to another room by posting a SkipRoomArgBean through ObserverManager.
 * The bean is built from the user id and a fixed source label.
 */
package com.renranex.roar.ui.adapter;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.control.observer.IssueKey;
import com.renranex.roar.control.observer.ObserverManager;
import com.renranex.roar.entity.SkipRoomArgBean;

class SkipRoomClickListener implements View.OnClickListener {
    final RoomMsgAdapter.TemplateViewHolder callback;
    final String userId;

    SkipRoomClickListener(RoomMsgAdapter.TemplateViewHolder callback, String userId) {
        this.callback = callback;
        this.userId = userId;
    }
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The id is parsed here, so a non-numeric userId throws NumberFormatException inside
        // onClick and nothing is posted.
        SkipRoomArgBean skipRoomArgBean = new SkipRoomArgBean(Integer.valueOf(userId),"互动触发公屏消息");
        ObserverManager.getInstance().notifyDataChanged(IssueKey.ISSUE_KEY_SKIT_ROOM_WITH_ID, skipRoomArgBean);
    }
}
