/*
 * On every click, reports the click to VdsAgent and then builds and shows a new GameCenterDialog
 * on the message-list fragment's activity. A fresh dialog is created on each tap.
 */
package com.renranex.roar.ui.live.fragment;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.renranex.roar.ui.dialog.GameCenterDialog;

class MsgListDialogClickListener implements View.OnClickListener {
    final LiveRoomMsgListFragment fragment;

    MsgListDialogClickListener(LiveRoomMsgListFragment liveRoomMsgListFragment) {
        this.fragment = liveRoomMsgListFragment;
    }

    @Override // android.view.View.OnClickListener
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        new GameCenterDialog(this.fragment.getActivity()).show();
    }
}
